/*
 * Pairs a certify type string with a list of contracts stored as waitSignContacts; Java
 * serialization of the whole object works only when that list and its contracts can be serialized
 * too.
 */
package com.zentaria.ipebg.ndasign.bean;

import java.io.Serializable;
import java.util.List;

public class WaitSignContractVO implements Serializable {

	private String certifyType;

	private List<Contract> waitSignContacts;

	public List<Contract> getWaitSignContacts() {
		return waitSignContacts;
	}

	public void setWaitSignContacts(List<Contract> waitSignContacts) {
		this.waitSignContacts = waitSignContacts;
	}

	public String getCertifyType() {
		return certifyType;
	}

	public void setCertifyType(String certifyType) {
		this.certifyType = certifyType;
	}
}
