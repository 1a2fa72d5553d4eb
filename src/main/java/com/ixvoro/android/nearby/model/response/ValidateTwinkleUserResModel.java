package com.ixvoro.android.nearby.model.response;

import java.io.Serializable;
import java.util.Date;

/**
 * 校验闪送员信息
 */

public class ValidateTwinkleUserResModel implements Serializable {

	/**落货网点编码*/
	public String serviceProviderCode;
	/**落货网点*/
	public String serviceSiteName;
	/**营业时间*/
	public Date openHourBegin;
	/**
	 * openHourEnd closes the opening-hours range begun by openHourBegin; both are Dates.
	 */
	public Date openHourEnd;
	/**闪送员登录用户名*/
	public String username;
	/**闪送员登录密码*/
	public String password;
	/**网点类型编码*/
	public String serviceSiteTypeCode;
	/**网点所在省名称*/
	public String province;
	/**网点所在市名称*/
	public String city;
	/**网点所在县名称*/
	public String county;
	/**网点街道地址 **/
	public String address;
	/**网点区类型编码*/
	public String areaTypeCode;
	/**操作类型*/
	public String operateType;
}
