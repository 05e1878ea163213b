/*
 * Holds a treatment card read from a JSON object and passes it between screens as a Parcelable.
 * Missing JSON keys become 0 or an empty string through optInt and optString. The parcel
 * constructor reads the fields in the exact order writeToParcel writes them, so the two must
 * change together.
 */
package zj.health.patient.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * A treatment card bound to the account.
 */
public class TreateCardModel implements Parcelable {

	public int id;
	public String name;
	public String idCard;
	public String treateCard;
	public String phone;
	public String address;

	/**
	 * json itself must not be null; the opt methods only tolerate missing keys.
	 */
	public TreateCardModel(JSONObject json) {
		id = json.optInt("id");
		name = json.optString("name");
		idCard = json.optString("id_card");
		treateCard = json.optString("treate_card");
		phone = json.optString("phone");
		address = json.optString("address");
	}

	protected TreateCardModel(Parcel in) {
		id = in.readInt();
		name = in.readString();
		idCard = in.readString();
		treateCard = in.readString();
		phone = in.readString();
		address = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(name);
		dest.writeString(idCard);
		dest.writeString(treateCard);
		dest.writeString(phone);
		dest.writeString(address);
	}

	/**
	 * Parcel uses CREATOR to rebuild the card, for example when it arrives as the data extra of a
	 * result intent.
	 */
	public static final Parcelable.Creator<TreateCardModel> CREATOR = new Parcelable.Creator<TreateCardModel>() {
		@Override
		public TreateCardModel createFromParcel(Parcel source) {
			return new TreateCardModel(source);
		}

		@Override
		public TreateCardModel[] newArray(int size) {
			return new TreateCardModel[size];
		}
	};
}
