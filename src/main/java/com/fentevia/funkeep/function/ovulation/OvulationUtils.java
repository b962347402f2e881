/*
 * Works out runs of calendar days from a start day. getCalender1 returns a block of consecutive
 * days that begins a fixed number of days after the start. getOvulation returns ten consecutive
 * days that begin 19 days before a given day. setTime and setTimeNew each build two such blocks,
 * the second starting from the first day of the first, derive a ten-day window for each, and pass
 * the results to a callback. Every day in a result is a new Calendar instance, so callers can
 * change them without touching the inputs.
 */
package com.fentevia.funkeep.function.ovulation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OvulationUtils {

	//设置时间集合
	public static void setTime(Calendar rCalender, OnSetTime mOnSetTime, int rCycle, int rLasting) {
		// The first block starts rLasting days after rCalender. For example, a start on the 1st
		// with rLasting 5 and rCycle 3 gives the 6th, 7th and 8th; get(0) then needs rCycle to be
		// at least 1.
		List<Calendar> rCldLongYear = getCalender1(rCalender, rCycle, rLasting);

		Calendar lastCalender1 = rCldLongYear.get(0);

		// The second block is measured from the first day of the first block, so it starts 2 ×
		// rLasting days after rCalender.
		List<Calendar> rCldLongYear2 = getCalender1(lastCalender1, rCycle, rLasting);

		List<Calendar> rCldShortMonth = getOvulation(rCldLongYear.get(0));

		List<Calendar> rCldShortMonth2 = getOvulation(rCldLongYear2.get(0));

		// onShort receives the two day blocks, and onLong receives the two ten-day windows along
		// with the last day of each block.
		mOnSetTime.onShort(rCldLongYear, rCldLongYear2);

		mOnSetTime.onLong(rCldShortMonth, rCldShortMonth2, rCldLongYear.get(rCldLongYear.size() - 1), rCldLongYear2.get(rCldLongYear2.size() - 1));

		mOnSetTime.onData(rCldShortMonth, rCldShortMonth2, rCldLongYear, rCldLongYear2);
	}

	public static void setTimeNew(List<Calendar> timeList, int rLasting,OnSetTimeNew setTimeNew) {
		Calendar rCalender=timeList.get(0);
		// Here the block length is the number of days the caller passes in, so an empty timeList
		// fails at get(0) before this line runs.
		int rCycle=timeList.size();
		List<Calendar> ovulation = getCalender1(rCalender, rCycle, rLasting);
		Calendar lastCalender1 = ovulation.get(0);
		List<Calendar> rCldLongYear2 = getCalender1(lastCalender1, rCycle, rLasting);
		List<Calendar> rCldShortMonth = getOvulationNew(ovulation);
		List<Calendar> rCldShortMonth2 = getOvulationNew(rCldLongYear2);
		setTimeNew.onShort(ovulation, rCldLongYear2);
		setTimeNew.onLong(rCldShortMonth, rCldShortMonth2);
	}

	/**
	 * Starts from the first entry of the list and builds the same ten-day window as getOvulation,
	 * beginning 19 days before that entry.
	 */
	private static List<Calendar> getOvulationNew(List<Calendar> ovulationNew) {
		Calendar cld = ovulationNew.get(0);
		Calendar calender = null;

		calender = Calendar.getInstance();
		calender.setTime(cld.getTime());
		calender.add(Calendar.DAY_OF_MONTH, -19);

		List<Calendar> data = new ArrayList<Calendar>();

		for (int i = 0; i < 10; i++) {
			Calendar c = Calendar.getInstance();
			c.setTime(calender.getTime());
			if (i != 0) {
				c.add(Calendar.DAY_OF_MONTH, i);
			}

			data.add(c);
		}
		List<Calendar> newOvulation=new ArrayList<>();
		for(Calendar newCal:data){
			boolean isNew=true;
			for(Calendar old:ovulationNew){
				if (old.getTime()==newCal.getTime()) isNew=false;
			}
			if (isNew) newOvulation.add(newCal);
		}
		return newOvulation;
	}

	/**
	 * Copies the time of cld into a fresh Calendar before shifting it, which leaves the caller's
	 * cld as it was; an rCycle of zero or less returns an empty list.
	 */
	public static List<Calendar> getCalender1(Calendar cld, int rCycle, int rLasting) {
		Calendar calender = Calendar.getInstance();
		calender.setTime(cld.getTime());
		calender.add(Calendar.DAY_OF_MONTH, rLasting);

		List<Calendar> data = new ArrayList<Calendar>();

		for (int i = 0; i < rCycle; i++) {
			Calendar c = Calendar.getInstance();
			c.setTime(calender.getTime());
			if (i != 0) {
				c.add(Calendar.DAY_OF_MONTH, i);
			}

			data.add(c);
		}
		return data;
	}

	// 排卵期
	public static List<Calendar> getOvulation(Calendar cld) {
		Calendar calender = null;

		calender = Calendar.getInstance();
		calender.setTime(cld.getTime());
		// Worked example: a cld on the 20th moves back to the 1st, and the loop then adds 0 to 9
		// days, giving the 1st through the 10th. Calendar.add carries the shift across month and
		// year boundaries.
		calender.add(Calendar.DAY_OF_MONTH, -19);

		List<Calendar> data = new ArrayList<Calendar>();

		for (int i = 0; i < 10; i++) {
			Calendar c = Calendar.getInstance();
			c.setTime(calender.getTime());
			if (i != 0) {
				c.add(Calendar.DAY_OF_MONTH, i);
			}

			data.add(c);
		}

		return data;
	}

	/**
	 * Receives the results of setTime. setTime always calls onShort, onLong and onData in that
	 * order.
	 */
	public interface OnSetTime {
		void onShort(List<Calendar> mCalender1, List<Calendar> mCalender2);

		void onLong(List<Calendar> mCalender1, List<Calendar> mCalender2, Calendar lastCalender1, Calendar lastCalender2);

		void onData(List<Calendar> rCldShortMonth, List<Calendar> rCldShortMonth2, List<Calendar> rCldLongYear, List<Calendar> rCldLongYear2);
	}public interface OnSetTimeNew{
		void onShort(List<Calendar> mCalender1, List<Calendar> mCalender2);
		void onLong(List<Calendar> mCalender1, List<Calendar> mCalender2);
	}
}
