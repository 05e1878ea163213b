/*
 * Holds one schedule row, built from a JSON object and passed between screens as a Parcelable. The
 * JSON constructor fills seven fields. writeToParcel and the Parcel constructor must list the same
 * fields in the same order, the int first and then six strings; otherwise restored values shift
 * into the wrong fields.
 */
package com.lanrelor.rubik.registration.pinghu.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * One bookable schedule: a doctor's or a department's, on a date and period, with its fee.
 */
public class ListItemRegisterDoctorSchedule implements Parcelable {

	public int id;
	public String deptName;
	public String doctorName;
	public String registerTypeName;
	public String fee;
	public String orderDate;
	public String period;

	public ListItemRegisterDoctorSchedule(JSONObject json) {
		// A null JSON object leaves id at 0 and all strings null. For absent keys, optInt gives 0
		// and optString gives an empty string.
		if (json != null) {
			this.id = json.optInt("id");
			this.deptName = json.optString("dept_name");
			this.doctorName = json.optString("doctor_name");
			this.registerTypeName = json.optString("register_type_name");
			this.fee = json.optString("fee");
			this.orderDate = json.optString("order_date");
			this.period = json.optString("period");
		}
	}

	/**
	 * Reads in the order that writeToParcel writes.
	 */
	protected ListItemRegisterDoctorSchedule(Parcel in) {
		id = in.readInt();
		deptName = in.readString();
		doctorName = in.readString();
		registerTypeName = in.readString();
		fee = in.readString();
		orderDate = in.readString();
		period = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Adding a field needs a write here and a read at the same position in the Parcel
		// constructor.
		dest.writeInt(id);
		dest.writeString(deptName);
		dest.writeString(doctorName);
		dest.writeString(registerTypeName);
		dest.writeString(fee);
		dest.writeString(orderDate);
		dest.writeString(period);
	}

	/**
	 * Android uses this to rebuild single items and arrays from a Parcel, for example when a
	 * schedule is restored from a Bundle.
	 */
	public static final Parcelable.Creator<ListItemRegisterDoctorSchedule> CREATOR = new Parcelable.Creator<ListItemRegisterDoctorSchedule>() {
		@Override
		public ListItemRegisterDoctorSchedule createFromParcel(Parcel source) {
			return new ListItemRegisterDoctorSchedule(source);
		}

		@Override
		public ListItemRegisterDoctorSchedule[] newArray(int size) {
			return new ListItemRegisterDoctorSchedule[size];
		}
	};
}
