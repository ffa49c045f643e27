/*
 * Holds the settings for new cards: a daily limit, a list of step values, an order code,
 * graduating and easy intervals, and a starting ease. It moves between Android components as a
 * Parcelable. The private Parcel constructor, which only CREATOR calls, must read the fields in
 * exactly the order writeToParcel writes them.
 */
package com.garritec.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class NewCard implements Parcelable {

	private int maxCardsPerDay;

	private List<Integer> steps;

	private int order;

	private int graduatingInterval;

	private int easyInterval;

	private int startingEase;

	public NewCard() {

	}

	private NewCard(Parcel in) {

		maxCardsPerDay = in.readInt();

		// readList adds into the list it is given, so a fresh list is created first.
		steps = new ArrayList<>();

		// The Integer class loader is what lets the boxed step values be restored.
		in.readList(steps, Integer.class.getClassLoader());

		order = in.readInt();

		graduatingInterval = in.readInt();

		easyInterval = in.readInt();

		startingEase = in.readInt();

	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		dest.writeInt(maxCardsPerDay);

		dest.writeList(steps);

		dest.writeInt(order);

		dest.writeInt(graduatingInterval);

		dest.writeInt(easyInterval);

		dest.writeInt(startingEase);

	}

	@Override
	public int describeContents() {

		return 0;
	}

	/**
	 * CREATOR is declared with the raw Creator type, so callers get Object results unless they
	 * cast them.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {

		@Override
		public NewCard createFromParcel(Parcel source) {

			return new NewCard(source);
		}

		@Override
		public NewCard[] newArray(int size) {

			return new NewCard[size];
		}
	};

	public int getEasyInterval() {

		return easyInterval;
	}

	public int getGraduatingInterval() {

		return graduatingInterval;
	}

	public int getMaxCardsPerDay() {

		return maxCardsPerDay;
	}

	public int getOrder() {

		return order;
	}

	public int getStartingEase() {

		return startingEase;
	}

	public List<Integer> getSteps() {

		return steps;
	}

	public void setEasyInterval(int easyInterval) {

		this.easyInterval = easyInterval;
	}

	public void setGraduatingInterval(int graduatingInterval) {

		this.graduatingInterval = graduatingInterval;
	}

	public void setMaxCardsPerDay(int maxCardsPerDay) {

		this.maxCardsPerDay = maxCardsPerDay;
	}

	public void setOrder(int order) {

		this.order = order;
	}

	public void setStartingEase(int startingEase) {

		this.startingEase = startingEase;
	}

	public void setSteps(List<Integer> steps) {

		this.steps = steps;
	}
}
