/*
 * Holds a task row as three strings: a form number, a create time kept as text rather than a date,
 * and the signer's user name, each null until set.
 */
package com.zentaria.ipebg.ndasign.bean;

public class TaskBean {
	private String formNO;

	private String createTime;

	private String signUserName;

	public String getFormNO() {
		return formNO;
	}

	public void setFormNO(String formNO) {
		this.formNO = formNO;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getSignUserName() {
		return signUserName;
	}

	public void setSignUserName(String signUserName) {
		this.signUserName = signUserName;
	}
}
