/*
 * Describes one mission: type, name, code, reward amount and type, status, trigger count, a
 * validity window and an Android route string.
 */
package com.ixvoro.android.nearby.model.response;

public class TwinkleMissionPageDtoResModel {
    public String missionType;
    public String missionName;
    public long rewardQuantity;
    public String rewardType;
    public String description;
    public int status;
    public int triggerTimes;
    public long validTimeBegin;
    public long validTimeEnd;
    public String androidRoute;
    public String missionCode;

}
