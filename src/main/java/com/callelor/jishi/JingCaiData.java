/*
 * Holds one hot prediction row as public strings and lets it travel in a Parcel: writeToParcel
 * writes the seven strings and the Parcel constructor reads them back in the same order.
 */
package com.callelor.jishi;

import android.os.Parcel;
import android.os.Parcelable;

public class JingCaiData implements Parcelable {
    public String itmeJcIoc;
    public String itmeJcTuijian;
    public String itmeJcZan;
    public String itmeJcBili;
    public String itmeJcMingzhong;
    public String itmeJcBicai;
    public String url;

    /**
     * Reads itmeJcIoc, itmeJcTuijian, itmeJcBili, itmeJcMingzhong, itmeJcBicai, itmeJcZan and url
     * in that order, which differs from the field declaration order; it must match writeToParcel
     * or values shift into the wrong fields.
     */
    public JingCaiData(Parcel source) {
        this.itmeJcIoc = source.readString();
        this.itmeJcTuijian = source.readString();
        this.itmeJcBili = source.readString();
        this.itmeJcMingzhong = source.readString();
        this.itmeJcBicai = source.readString();
        this.itmeJcZan = source.readString();
        this.url = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itmeJcIoc);
        dest.writeString(itmeJcTuijian);
        dest.writeString(itmeJcBili);
        dest.writeString(itmeJcMingzhong);
        dest.writeString(itmeJcBicai);
        dest.writeString(itmeJcZan);
        dest.writeString(url);
    }

    /**
     * Lets Parcel and Intent code rebuild single instances and arrays of this type.
     */
    public static final Parcelable.Creator<JingCaiData> CREATOR = new Creator<JingCaiData>() {
        @Override
        public JingCaiData createFromParcel(Parcel source) {
            return new JingCaiData(source);
        }

        @Override
        public JingCaiData[] newArray(int size) {
            return new JingCaiData[size];
        }
    };
}
