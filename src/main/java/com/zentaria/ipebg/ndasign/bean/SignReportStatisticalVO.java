/*
 * Carries one row of a signing report, keyed by site and department code, with counts of signed
 * and unsigned copies and the department's head count. The fields are read and written only
 * through the plain accessors below.
 */
package com.zentaria.ipebg.ndasign.bean;

public class SignReportStatisticalVO {

	/**
	 * 描述 : 廠區代碼
	 */
	private String site;

	/**
	 * 描述 ：ebg部門代碼
	 */
	private String deptCode;

	/**
	 * 描述 ：已簽署份數
	 */
	private int signCount;

	/**
	 * 描述:未簽署份數
	 */
	private int noSignCount;
	
	/**
	 * 部门总人数
	 */
	private int deptUserCount;
	
	/**
	 * The int counts read 0 until they are set, while site and deptCode read null.
	 */
	public int getDeptUserCount() {
		return deptUserCount;
	}

	public void setDeptUserCount(int deptUserCount) {
		this.deptUserCount = deptUserCount;
	}

	public String getSite() {
		return site;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public String getDeptCode() {
		return deptCode;
	}

	public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}

	public int getSignCount() {
		return signCount;
	}

	public void setSignCount(int signCount) {
		this.signCount = signCount;
	}

	public int getNoSignCount() {
		return noSignCount;
	}

	public void setNoSignCount(int noSignCount) {
		this.noSignCount = noSignCount;
	}
}
