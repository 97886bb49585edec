/*
 * Collects the input for starting a signing: the signer's name, bank card number, certificate
 * number and mobile, the device info and location, the signature image, the list of contracts to
 * sign, and the form number. It is a plain holder that callers fill through the setters and read
 * back through the getters.
 */
package com.zentaria.ipebg.ndasign.bean;

import java.util.ArrayList;

public class StartSignParam {
	
	  private String deviceInfo;
	  
	  private String userLocation;
	  
	  
	  private String signuserName;
	  private String bankNO;
	
	  //证件号码
	  private String certificateNO;
	  
	  private String signMObile;
	  
	  //生成文档，合同编号
	  private ArrayList<Contract> contractIds;
	  
	  //签名照片
	  private String signImg;

	  //NDA表单编号
	  private String formNo;
	  

	  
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

	public String getSignImg() {
		return signImg;
	}

	public void setSignImg(String signImg) {
		this.signImg = signImg;
	}

	public void setFormNo(String formNo) {
		this.formNo = formNo;
	}

	/**
	 * Returns the same list object the setter stored, so changes made through it show up here and
	 * in any other holder of that list.
	 */
	public ArrayList<Contract> getContractIds() {
		return contractIds;
	}

	/**
	 * Stores the caller's list itself rather than a copy, and passing null leaves the field null.
	 */
	public void setContractIds(ArrayList<Contract> contractIds) {
		this.contractIds = contractIds;
	}

	public String getBankNO() {
		return bankNO;
	}

	public void setBankNO(String bankNO) {
		this.bankNO = bankNO;
	}

	public String getSignuserName() {
		return signuserName;
	}

	public void setSignuserName(String signuserName) {
		this.signuserName = signuserName;
	}

	public String getCertificateNO() {
		return certificateNO;
	}

	public void setCertificateNO(String certificateNO) {
		this.certificateNO = certificateNO;
	}

	public String getSignMObile() {
		return signMObile;
	}

	public void setSignMObile(String signMObile) {
		this.signMObile = signMObile;
	}

}
