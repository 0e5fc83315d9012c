/*
 * Supplies the label text and color for one funnel data entry.
 */
package com.dortezo.linphonelibrary.app.widget.funnel;

/**
 * 接口
 */
public interface IFunnelData{

    String getLabel();

    int getColor();
}
