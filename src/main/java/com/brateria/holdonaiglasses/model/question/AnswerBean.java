/*
 * Describes one answer option with an id, a display name, a numeric value and an image string, and
 * moves it between Android components as a Parcelable. The parcel constructor and writeToParcel
 * are the only code that touches the fields, and they must handle them in the same order.
 */
package com.brateria.holdonaiglasses.model.question;

import android.os.Parcel;
import android.os.Parcelable;

public class AnswerBean implements Parcelable {

    private int id;
    private String answerName;
    private int answerValue;
    private String answerImg;

    /**
     * Reads id, name, value and image in exactly the order writeToParcel writes them; reordering
     * either side without the other would load values into the wrong fields.
     */
    protected AnswerBean(Parcel in) {
        id = in.readInt();
        answerName = in.readString();
        answerValue = in.readInt();
        answerImg = in.readString();
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(answerName);
        dest.writeInt(answerValue);
        dest.writeString(answerImg);
    }

    /**
     * Returns 0 because the parcel holds only ints and strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild AnswerBean objects and arrays from a
     * Parcel.
     */
    public static final Creator<AnswerBean> CREATOR = new Creator<AnswerBean>() {
        @Override
        public AnswerBean createFromParcel(Parcel in) {
            return new AnswerBean(in);
        }

        @Override
        public AnswerBean[] newArray(int size) {
            return new AnswerBean[size];
        }
    };

}
