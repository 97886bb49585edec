/*
 * Gathers the input for confirming a signing: the authenticating person's name, mobile, ID number
 * and bank card number, an SMS prefix code and the verification code typed in, a contract id, an
 * agreement template id, the signing user id, a company id, a document id, a list of contracts,
 * the device info and the user location. It is a plain holder whose setters overwrite fields with
 * no checks, so any field left unset reads null.
 */
package com.zentaria.ipebg.ndasign.bean;

import java.util.ArrayList;

public class SureToSignParam {
	
  private String authUserName;
  private String authMobile;
  
  //证件号码
  private String authID;
  private String authBankNO;
  
  private String smsPreCode;
  
  private String contractId;
  
  //协议模板id
  private String agreementId;
  
  //短信验证码
  private String verifySmsCode;
  private String signUserId;
  
  //企业编号
  private String companyId;
  
  private String documentId;

	  //生成文档，合同编号
  private ArrayList<Contract> contractIds;
  
  private String deviceInfo;
  
  private String userLocation;
  
  
	/**
	 * Returns the list reference stored by setContractIds, not a copy.
	 */
	public ArrayList<Contract> getContractIds() {
	return contractIds;
}

/**
 * Keeps the caller's list object, so later changes to that list are seen through this bean.
 */
public void setContractIds(ArrayList<Contract> contractIds) {
	this.contractIds = contractIds;
}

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

public String getAuthUserName() {
		return authUserName;
	}

	public void setAuthUserName(String authUserName) {
		this.authUserName = authUserName;
	}

	public String getAuthMobile() {
		return authMobile;
	}

	public void setAuthMobile(String authMobile) {
		this.authMobile = authMobile;
	}

	public String getAuthID() {
		return authID;
	}

	public void setAuthID(String authID) {
		this.authID = authID;
	}

	public String getAuthBankNO() {
		return authBankNO;
	}

	public void setAuthBankNO(String authBankNO) {
		this.authBankNO = authBankNO;
	}

	public String getSmsPreCode() {
		return smsPreCode;
	}

	public void setSmsPreCode(String smsPreCode) {
		this.smsPreCode = smsPreCode;
	}

	/**
	 * The single contractId is a separate field from the contractIds list, and setting one does
	 * not touch the other.
	 */
	public String getContractId() {
		return contractId;
	}

	public void setContractId(String contractId) {
		this.contractId = contractId;
	}

	public String getVerifySmsCode() {
		return verifySmsCode;
	}

	public void setVerifySmsCode(String verifySmsCode) {
		this.verifySmsCode = verifySmsCode;
	}

	public String getSignUserId() {
		return signUserId;
	}

	public void setSignUserId(String signUserId) {
		this.signUserId = signUserId;
	}

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getAgreementId() {
		return agreementId;
	}

	public void setAgreementId(String agreementId) {
		this.agreementId = agreementId;
	}

	public String getDocumentId() {
		return documentId;
	}

	public void setDocumentId(String documentId) {
		this.documentId = documentId;
	}

}
