/*
 * Holds a user's base profile as plain strings: site, role, name, department and its cost code,
 * company, business group, employee number, mobile, several organisation levels, an ID or passport
 * number with its name, an ID card number, post level, sex and head ship. Every accessor reads or
 * overwrites one field with no checks or conversion, so an unset field reads null.
 */
package com.zentaria.ipebg.ndasign.bean;

public class UserBaseInfo {
	
	private String siteId;
	
	//是否管理员
	private String role;
	
	private String signuserName;
	
	private String deptCode;
	//部门费用代码
	private String deptCostCode;
	
	private String companyName;
	//事业群
	private String shiyeQun;
	//员工工号
	private String empNO;
	
	//移动电话
	private String mobile;
	
	private String cijituan;
	//产品处
	private String chanpinchu;
	//制造处
	private String zhizaochu;
	//产品群
	private String chanpinqun;
	
	//身份证或者护照
	private String jianzhengNO;
	
	//护照名
	private String jianzhengName;
	
	//身份证号
	private String idCard;
	
	private String postLevel;
	
	private String sex;
	private String headShip;
	
	/**
	 * deptCostCode is separate from deptCode, and setting one leaves the other unchanged.
	 */
	public String getDeptCostCode() {
		return deptCostCode;
	}

	public void setDeptCostCode(String deptCostCode) {
		this.deptCostCode = deptCostCode;
	}

	/**
	 * The role is a string, not a boolean, so the bean does not decide whether a user is an admin;
	 * callers must interpret the text.
	 */
	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}



	public String getChanpinqun() {
		return chanpinqun;
	}

	public void setChanpinqun(String chanpinqun) {
		this.chanpinqun = chanpinqun;
	}

	public String getZhizaochu() {
		return zhizaochu;
	}

	public void setZhizaochu(String zhizaochu) {
		this.zhizaochu = zhizaochu;
	}

	public String getPostLevel() {
		return postLevel;
	}

	public void setPostLevel(String postLevel) {
		this.postLevel = postLevel;
	}

	public String getHeadShip() {
		return headShip;
	}

	public void setHeadShip(String headShip) {
		this.headShip = headShip;
	}

	/**
	 * The mobile is kept as text, so leading zeros or a plus sign are kept as entered.
	 */
	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getSiteId() {
		return siteId;
	}

	public void setSiteId(String siteId) {
		this.siteId = siteId;
	}

	public String getSignuserName() {
		return signuserName;
	}

	public void setSignuserName(String signuserName) {
		this.signuserName = signuserName;
	}

	public String getDeptCode() {
		return deptCode;
	}

	public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCijituan() {
		return cijituan;
	}

	public void setCijituan(String cijituan) {
		this.cijituan = cijituan;
	}

	public String getShiyeQun() {
		return shiyeQun;
	}

	public void setShiyeQun(String shiyeQun) {
		this.shiyeQun = shiyeQun;
	}

	public String getChanpinchu() {
		return chanpinchu;
	}

	public void setChanpinchu(String chanpinchu) {
		this.chanpinchu = chanpinchu;
	}

	/**
	 * jianzhengNO may hold either an ID card or a passport number, while idCard holds only an ID
	 * card number; the two are set separately and the bean keeps no link between them.
	 */
	public String getJianzhengNO() {
		return jianzhengNO;
	}

	public void setJianzhengNO(String jianzhengNO) {
		this.jianzhengNO = jianzhengNO;
	}

	/**
	 * Holds the name on the passport, meant to be read together with jianzhengNO.
	 */
	public String getJianzhengName() {
		return jianzhengName;
	}

	public void setJianzhengName(String jianzhengName) {
		this.jianzhengName = jianzhengName;
	}

	public String getEmpNO() {
		return empNO;
	}

	public void setEmpNO(String empNO) {
		this.empNO = empNO;
	}
}
