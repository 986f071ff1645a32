package com.zero.common.location;

/**
 * Receives the result of each fix from LocationUtils. fail is also called with code 0 and empty
 * strings when no location object arrives.
 */
public interface LocationCallback {
	/**
	 * 定位成功
	 * @param location
	 * 自定义的位置对象
	 */
	public void success(Location location);

	/**
	 * 定位失败
	 * @param code
	 * 错误码
	 * @param errorInfo
	 * 错误信息
	 * @param locationDetail
	 * 其他详细信息
	 */
	public void fail(int code, String errorInfo, String locationDetail);

}
