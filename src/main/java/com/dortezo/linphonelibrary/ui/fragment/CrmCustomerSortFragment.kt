/*
 * Shows the sort options for one module, chosen by `from`, and marks the option whose show_name
 * matches the passed-in selection. The secondary constructor stores both values in the arguments
 * bundle, and the getters read them back on each access. initData runs once the view exists: it
 * picks the option list from DataTypeUtils and finds the index of the selection. It then gives
 * that index to the adapter before the rows are set. A tap moves the mark to the tapped row.
 */
package com.dortezo.linphonelibrary.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortezo.linphonelibrary.adapter.ClueSortAdapter
import com.dortezo.linphonelibrary.app.util.DataTypeUtils
import com.dortezo.linphonelibrary.data.model.ClueSortBean
import com.dortezo.linphonelibrary.databinding.FragmentCrmSelDepBinding

class CrmCustomerSortFragment() : Fragment() {

    /** The values go into the arguments, so the fragment the system rebuilds after a rotation has them too. */
    constructor(clueSortBean: ClueSortBean, from: String) : this() {
        arguments = Bundle().apply {
            putSerializable("clueSortBean", clueSortBean)
            putString("from", from)
        }
    }

    /**
     * requireArguments throws if there are no arguments; if the entry is missing, the cast to a
     * non-null type throws.
     */
    val clueSortBean: ClueSortBean get() = requireArguments().getSerializable("clueSortBean") as ClueSortBean
    /**
     * Throws if "from" was never stored.
     */
    val from: String get() = requireArguments().getString("from")!!

    private lateinit var binding: FragmentCrmSelDepBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCrmSelDepBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    val mAdapter: ClueSortAdapter by lazy {
        ClueSortAdapter()
    }

    private fun initData() {
        val dataList = arrayListOf<ClueSortBean>()
        // "not_called_leads", "called_leads" and any unknown value all fall back to clueSortList.
        val typeList = when (from) {
            "leads" -> {
                DataTypeUtils.clueSortList
            }

            "customer" -> {
                DataTypeUtils.customerSortList
            }

            "customer_pool" -> {
                DataTypeUtils.customerPoolSortList
            }

            "contacts" -> {
                DataTypeUtils.contactsSortList
            }

            "business" -> {
                DataTypeUtils.businessSortList
            }

            "contract" -> {
                DataTypeUtils.contractSortList
            }

            "product" -> {
                DataTypeUtils.productSortList
            }

            "visit" -> {
                DataTypeUtils.visitSortList
            }

            "invoice" -> {
                DataTypeUtils.invoiceSortList
            }

            "receivables" -> {
                DataTypeUtils.receivablesSortList
            }

            "receivables_plan" -> {
                DataTypeUtils.receivablesPlanSortList
            }

            "not_called_leads" -> {
                DataTypeUtils.clueSortList
            }

            "called_leads" -> {
                DataTypeUtils.clueSortList
            }

            else -> {
                DataTypeUtils.clueSortList
            }
        }
        // Stays -1 when no option matches, so no row starts marked.
        var position = -1
        // The property type is non-null, so this block always runs.
        clueSortBean?.let {
            // The lambda parameter shadows the property, so `it` is the passed-in
            // selection and `clueSortBean` here is the list entry.
            typeList.forEachIndexed { index, clueSortBean ->
                if (clueSortBean.show_name == it.show_name) {
                    position = index
                }

            }
        }
        binding.rvDep.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
            // pos is set before setList, so the first draw already marks the matching row.
            mAdapter.pos = position
            mAdapter.setList(typeList)
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as ClueSortBean
            // This position is the tapped row from the lambda, not the outer variable, which keeps
            // its earlier value.
            mAdapter.pos = position
            // Redraws every row, so the adapter can mark the tapped row using the new pos.
            mAdapter.notifyDataSetChanged()
        }
    }
}
