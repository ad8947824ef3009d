// Stand-in for the Aliyun push message (not a real implementation): an empty parcelable, no push arrives.
package com.alibaba.sdk.android.push.notification;

import android.os.Parcel;
import android.os.Parcelable;

public class CPushMessage implements Parcelable {

    public static final Creator<CPushMessage> CREATOR = new Creator<CPushMessage>() {
        @Override
        public CPushMessage createFromParcel(Parcel in) {
            return new CPushMessage();
        }

        @Override
        public CPushMessage[] newArray(int size) {
            return new CPushMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
