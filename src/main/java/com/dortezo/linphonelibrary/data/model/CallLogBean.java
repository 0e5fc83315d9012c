package com.dortezo.linphonelibrary.data.model;

/**
 * One call record (CDR) of admin/seats.Seats/cdrlist and admin/company.CallBack/callBackCdrlist;
 * the field names are the server's JSON keys. show_city_info, progress and totalProgress are
 * client-only: the rendered location text and the recording playback position and length in ms.
 * Progress is reached both as a property and through getProgress/setProgress, hence Java.
 */
public class CallLogBean {
    public String direction = "";//inbound / outbound
    public String caller_id_number = "";
    public String destination_number = "";
    public String callee_number = "";//回拨被叫
    public String account = "";
    public String type = "";//拨打方式
    public String call_type_name = "";
    public String call_type = "";//"1" = 从线索拨打
    public String call_type_id = "";//线索 leads_id
    public long billsec = 0;//通话秒数
    public long duration = 0;//回拨通话秒数
    public String created_time = "";
    public String create_time = "";
    public String hungup_time = "";
    public String provice = "";
    public String city_county_simple = "";
    public String isp = "";
    public String record_filename = "";//录音地址
    public String record_url = "";//回拨录音地址
    public String show_city_info = "";
    private long progress = 0;
    private long totalProgress = 0;

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public long getTotalProgress() {
        return totalProgress;
    }

    public void setTotalProgress(long totalProgress) {
        this.totalProgress = totalProgress;
    }
}
