// Stand-in for MvvmHelper's list extensions (not served here): layout managers, dividers, refresh/load-more and paged-list loading, written from this app's calls.
package me.hgj.mvvmhelper.ext

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import me.hgj.mvvmhelper.entity.BasePage
import me.hgj.mvvmhelper.util.decoration.DefaultDecoration

fun RecyclerView.vertical(): RecyclerView = apply { layoutManager = LinearLayoutManager(context) }

fun RecyclerView.horizontal(): RecyclerView =
    apply { layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) }

fun RecyclerView.grid(spanCount: Int): RecyclerView = apply { layoutManager = GridLayoutManager(context, spanCount) }

/** Adds a divider set up by [block]. */
fun RecyclerView.divider(block: DefaultDecoration.() -> Unit): RecyclerView {
    val decoration = DefaultDecoration(context)
    decoration.block()
    addItemDecoration(decoration)
    return this
}

/** Pull-to-refresh runs [refreshAction]. */
fun SmartRefreshLayout.refresh(refreshAction: () -> Unit = {}): SmartRefreshLayout {
    setOnRefreshListener { refreshAction() }
    return this
}

/** Pulling up at the end runs [loadMoreAction]. */
fun SmartRefreshLayout.loadMore(loadMoreAction: () -> Unit = {}): SmartRefreshLayout {
    setOnLoadMoreListener { loadMoreAction() }
    return this
}

/** Puts a loaded page into the adapter: a first page replaces the rows, a further page is appended. */
fun <T> BaseQuickAdapter<T, *>.loadListSuccess(baseListNetEntity: BasePage<T>, smartRefreshLayout: SmartRefreshLayout) {
    smartRefreshLayout.finishRefresh()
    smartRefreshLayout.finishLoadMore()
    if (baseListNetEntity.isRefresh()) setList(baseListNetEntity.getPageData())
    else addData(baseListNetEntity.getPageData())
    if (baseListNetEntity.hasMore()) smartRefreshLayout.setNoMoreData(false)
    else smartRefreshLayout.finishLoadMoreWithNoMoreData()
}
