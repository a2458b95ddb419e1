/*
 * Holds the display strings for one row and carries them across a Parcel. The Parcel constructor
 * reads the thirteen strings in exactly the order writeToParcel writes them, so the two must
 * change together. A field added to one but not the other shifts every later value. bisaiData is
 * neither written nor read, so any copy rebuilt through CREATOR has it null.
 */
package com.callelor.saicheng;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class LanqiuListData implements Parcelable {
    public String liansai;
    public String kaisaishijian;
    public String bisaizhuangatai;
    public String bisaizhuangatai2;
    public String bifen_zhu;
    public String bifen_ke;
    public String dui_zhu;
    public String dui_ke;
    public String dui_img_zhu;
    public String dui_img_ke;
    public String url;
    public String bifen_bf_zhu;
    public String bifen_bf_ke;
    public JSONObject bisaiData;

    public LanqiuListData(Parcel in) {
        liansai = in.readString();
        kaisaishijian = in.readString();
        bisaizhuangatai = in.readString();
        bisaizhuangatai2 = in.readString();
        bifen_zhu = in.readString();
        bifen_ke = in.readString();
        dui_zhu = in.readString();
        dui_ke = in.readString();
        dui_img_zhu = in.readString();
        dui_img_ke = in.readString();
        url = in.readString();
        bifen_bf_zhu = in.readString();
        bifen_bf_ke = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(liansai);
        dest.writeString(kaisaishijian);
        dest.writeString(bisaizhuangatai);
        dest.writeString(bisaizhuangatai2);
        dest.writeString(bifen_zhu);
        dest.writeString(bifen_ke);
        dest.writeString(dui_zhu);
        dest.writeString(dui_ke);
        dest.writeString(dui_img_zhu);
        dest.writeString(dui_img_ke);
        dest.writeString(url);
        dest.writeString(bifen_bf_zhu);
        dest.writeString(bifen_bf_ke);
    }

    @Override
    public int describeContents() {
        // Zero declares that the flattened form holds no file descriptors.
        return 0;
    }

    /**
     * The platform finds CREATOR by this exact static name to rebuild instances. newArray sizes
     * arrays for typed array reads.
     */
    public static final Creator<LanqiuListData> CREATOR = new Creator<LanqiuListData>() {
        @Override
        public LanqiuListData createFromParcel(Parcel in) {
            return new LanqiuListData(in);
        }

        @Override
        public LanqiuListData[] newArray(int size) {
            return new LanqiuListData[size];
        }
    };
}
