/*
 * Holds one signing record as plain strings: a document id, the employee number and real name, a
 * sign status, a sign time, and a project key and value pair. Every getter returns its field as
 * stored and every setter overwrites it with no checks, so a field reads null until it is set.
 */
package com.zentaria.ipebg.ndasign.bean;

public class SignRecordBean {

	private String documentId;

	private String empNo;
	
	private String realname;

	/**
	 * The status is free text, and the bean accepts any value without checking it.
	 */
	private String signStatus;
	
	//签名时间
	private String signTime;
	
	private String projKey;
	
	private String projValue;

	public String getSignTime() {
		return signTime;
	}

	public void setSignTime(String signTime) {
		this.signTime = signTime;
	}

	public String getDocumentId() {
		return documentId;
	}

	public void setDocumentId(String documentId) {
		this.documentId = documentId;
	}

	public String getEmpNo() {
		return empNo;
	}

	public void setEmpNo(String empNo) {
		this.empNo = empNo;
	}

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public String getSignStatus() {
		return signStatus;
	}

	public void setSignStatus(String signStatus) {
		this.signStatus = signStatus;
	}

	public String getProjKey() {
		return projKey;
	}

	public void setProjKey(String projKey) {
		this.projKey = projKey;
	}

	public String getProjValue() {
		return projValue;
	}

	public void setProjValue(String projValue) {
		this.projValue = projValue;
	}
}
