/*
 * Maps each goal type to a localized label and to primary and secondary icon resource ids, all
 * held in a lazily built singleton. The constructor registers ten types, each with exactly one
 * icon pair. Every lookup passes through findInfo, which scans by the type's integer value and
 * throws IllegalArgumentException for an unregistered type. The iconId parameter of the icon
 * getters is an index into a type's list, so with one pair per type only 0 resolves.
 */
package com.valtenia.cashorganizer.infrastructure.store;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.core.Goal;
import com.valtenia.cashorganizer.core.Goal.Type;
import com.valtenia.cashorganizer.infrastructure.Localization;

import java.util.ArrayList;
import java.util.List;

public class GoalExtStore {

	/**
	 * Created on the first getInstance call and not replaced afterwards.
	 */
	private static GoalExtStore instance;
	
	/**
	 * Registration order here fixes the order of getAllSecondaryIconIds.
	 */
	private List<GoalTypeInfo> goalTypeInfos = new ArrayList<GoalTypeInfo>();
	
	/**
	 * Each add must run before the matching findInfo, which would otherwise throw for that type;
	 * labels are fetched once here and kept in the entries.
	 */
	private GoalExtStore(){
		goalTypeInfos.add(new GoalTypeInfo(Type.OTHER, Localization.getString2(R.string.goal_type_other)));
		findInfo(Type.OTHER).addIcons(R.drawable.goal_900, R.drawable.goal_901);
		
		goalTypeInfos.add(new GoalTypeInfo(Type.CAR, Localization.getString2(R.string.goal_type_car)));
		findInfo(Type.CAR).addIcons(R.drawable.goal_800, R.drawable.goal_801);
		
		goalTypeInfos.add(new GoalTypeInfo(Type.JOURNEY, Localization.getString2(R.string.goal_type_journey)));
		findInfo(Type.JOURNEY).addIcons(R.drawable.goal_700, R.drawable.goal_701);
		
		goalTypeInfos.add(new GoalTypeInfo(Type.REPAIR_HOUSE, Localization.getString2(R.string.goal_type_repair_house)));
		findInfo(Type.REPAIR_HOUSE).addIcons(R.drawable.goal_600, R.drawable.goal_601);
		
		goalTypeInfos.add(new GoalTypeInfo(Type.CREDIT_CARD, Localization.getString2(R.string.goal_type_credit_card)));
		findInfo(Type.CREDIT_CARD).addIcons(R.drawable.goal_500, R.drawable.goal_501);
		
		
		goalTypeInfos.add(new GoalTypeInfo(Type.DEBT, Localization.getString2(R.string.goal_type_debt)));
		findInfo(Type.DEBT).addIcons(R.drawable.goal_400, R.drawable.goal_401);
		
		goalTypeInfos.add(new GoalTypeInfo(Type.EMERGENCY, Localization.getString2(R.string.goal_type_emergency)));
		findInfo(Type.EMERGENCY).addIcons(R.drawable.goal_300, R.drawable.goal_301);
		
		goalTypeInfos.add(new GoalTypeInfo(Type.HOUSE, Localization.getString2(R.string.goal_type_house)));
		findInfo(Type.HOUSE).addIcons(R.drawable.goal_200, R.drawable.goal_201);
		
		goalTypeInfos.add(new GoalTypeInfo(Type.PENSION, Localization.getString2(R.string.goal_type_pension)));
		findInfo(Type.PENSION).addIcons(R.drawable.goal_100,R.drawable.goal_101);
		
		goalTypeInfos.add(new GoalTypeInfo(Type.EDUCATION, Localization.getString2(R.string.goal_type_education)));
		findInfo(Type.EDUCATION).addIcons(R.drawable.goal_1000,R.drawable.goal_1001);
	}
	
	
	public static GoalExtStore getInstance(){
		if (instance == null) {
			instance = new GoalExtStore();
		}
		
		return instance;
	}

	
	/**
	 * Returns the first entry whose type value matches, so a duplicated registration would leave
	 * the later entry unreachable.
	 */
	private GoalTypeInfo findInfo(Goal.Type goalType){
		for (GoalTypeInfo goalTypeInfo: this.goalTypeInfos) {
			if (goalTypeInfo.getGoalTypeId() == goalType.getValue()) {
				return goalTypeInfo;
			}
		}
		throw new IllegalArgumentException("GoalExtStore::getInfoByGoalType wrong goalType");
	}
	
	public String getLabel(Goal.Type goalType) {
		return getInstance().findInfo(goalType).getLabel();
	}
	
	/**
	 * Concatenates in registration order, so the result starts with goal_901 (OTHER) and ends with
	 * goal_1001 (EDUCATION), ten ids in all.
	 */
	public List<Integer> getAllSecondaryIconIds(){
		
		List<Integer> result = new ArrayList<Integer>();
		for (GoalTypeInfo goalTypeInfo: GoalExtStore.getInstance().goalTypeInfos) {
			result.addAll(goalTypeInfo.getSecondaryIconIds());
		}
		
		return result;
	}
	
	/**
	 * Example: getIconResId(Type.CAR, 0) yields R.drawable.goal_800, while any index other than 0
	 * throws IndexOutOfBoundsException from the copied list.
	 */
	public int getIconResId(Goal.Type goalType, int iconId){
		return getInstance().findInfo(goalType).getIconIds().get(iconId);
	}
	
	public int getSecondaryIconResId(Goal.Type goalType, int iconId){
		return getInstance().findInfo(goalType).getSecondaryIconIds().get(iconId);
	}
	
	/**
	 * Resolves the resource id first, so an unregistered type or a bad index fails before any
	 * resource is touched.
	 */
	public Drawable getIcon(Context context, Goal.Type goalType, int iconId) {
		int resId = getIconResId(goalType, iconId);
		return context.getResources().getDrawable(resId);
	}
	
	public Drawable getSecondaryIcon(Context context, Goal.Type goalType, int iconId) {
		int resId = getSecondaryIconResId(goalType, iconId);
		return context.getResources().getDrawable(resId);
	}
	
	
	public static class GoalTypeInfo {
		
		private Goal.Type goalType;
		
		private String label;
		
		private List<Integer> iconIds;
		
		private List<Integer> secondaryIconIds;
		
		/**
		 * Both lists start empty and are filled only through addIcons, which keeps them the same
		 * length.
		 */
		public GoalTypeInfo(Goal.Type goalType, String label) {
			this.iconIds = new ArrayList<Integer>();
			this.secondaryIconIds = new ArrayList<Integer>();
			this.goalType = goalType;
			this.label = label;
		}
		
		public int getGoalTypeId(){
			return goalType.getValue();
		}
		
		public String getLabel() {
			return label;
		}
		
		/**
		 * Returns a copy, so callers cannot change the stored ids.
		 */
		public List<Integer> getIconIds(){
			return new ArrayList<Integer>(iconIds);
		}
		
		public List<Integer> getSecondaryIconIds(){
			return new ArrayList<Integer>(secondaryIconIds);
		}
		
		public GoalTypeInfo addIcons(int iconId, int secondaryIconId){
			iconIds.add(iconId);
			secondaryIconIds.add(secondaryIconId);
			return this;
		}

	}
}
