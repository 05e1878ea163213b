/*
 * Holds one queue slot, a time and a queue number read from the time and queue_no keys, and makes
 * it Parcelable through a matching write and read of both strings.
 */
package com.lanrelor.rubik.registration.pinghu.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class ListItemScheduleQueues implements Parcelable {

	public String time;
	public String queueNo;
	
	/**
	 * json must not be null, because this constructor has no null check. A missing key gives an
	 * empty string.
	 */
	public ListItemScheduleQueues(JSONObject json) {
		this.time = json.optString("time");
		this.queueNo = json.optString("queue_no");
	}
	
	/**
	 * This constructor reads time and then queueNo, the same order writeToParcel writes them.
	 * Changing one order without the other would swap the two fields.
	 */
	protected ListItemScheduleQueues(Parcel in) {
		time = in.readString();
		queueNo = in.readString();
	}
	
	public static final Parcelable.Creator CREATOR = new Creator() {
		@Override
		public ListItemScheduleQueues createFromParcel(Parcel source) {
			return new ListItemScheduleQueues(source);
		}

		@Override
		public ListItemScheduleQueues[] newArray(int size) {
			return new ListItemScheduleQueues[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(time);
		dest.writeString(queueNo);
	}
}
