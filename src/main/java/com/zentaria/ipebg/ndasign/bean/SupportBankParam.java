/*
 * Holds an employee type, employee number and site id as plain strings, each read and written only
 * through its accessor and null until set.
 */
package com.zentaria.ipebg.ndasign.bean;

public class SupportBankParam {
	
	private String employeeType;
	private String empNo;
	
	

	private String siteId;

	public String getEmpNo() {
		return empNo;
	}

	public void setEmpNo(String empNo) {
		this.empNo = empNo;
	}

	public String getSiteId() {
		return siteId;
	}

	public void setSiteId(String siteId) {
		this.siteId = siteId;
	}

	public String getEmployeeType() {
		return employeeType;
	}

	public void setEmployeeType(String employeeType) {
		this.employeeType = employeeType;
	}
}
