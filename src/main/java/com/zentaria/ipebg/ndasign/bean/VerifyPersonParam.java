/*
 * Holds the details for verifying a person: name, ID number, phone, card number and bank code,
 * plus device info and user location, each a plain string read and written through its accessor.
 */
package com.zentaria.ipebg.ndasign.bean;

public class VerifyPersonParam {
	
	private String Name;
	private String IdNum;
	private String Tel;
	private String CardNum;
	private String bankCode;	
	
	
	
	
	private String deviceInfo;
	
	private String userLocation;
	
	
	public String getDeviceInfo() {
		return deviceInfo;
	}

	public void setDeviceInfo(String deviceInfo) {
		this.deviceInfo = deviceInfo;
	}

	public String getUserLocation() {
		return userLocation;
	}

	public void setUserLocation(String userLocation) {
		this.userLocation = userLocation;
	}

	public String getName() {
		return Name;
	}

	/**
	 * The field starts with a capital letter and the parameter does not, so the bare assignment
	 * reaches the field without this; the other three such setters work the same way.
	 */
	public void setName(String name) {
		Name = name;
	}

	public String getIdNum() {
		return IdNum;
	}

	public void setIdNum(String idNum) {
		IdNum = idNum;
	}

	public String getTel() {
		return Tel;
	}

	public void setTel(String tel) {
		Tel = tel;
	}

	public String getCardNum() {
		return CardNum;
	}

	public void setCardNum(String cardNum) {
		CardNum = cardNum;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}	
}
