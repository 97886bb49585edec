/*
 * Holds the position and text describing one map overlay item. Each setter stores its value and
 * returns the same object, so calls can be chained. markerId and timeStamp have no setters here
 * and can only be assigned by code in the same package.
 */
package com.baidu.mapapi.a;

import com.baidu.mapapi.model.LatLng;

public class OverlayInfo {
	
	String markerId;
	
	LatLng point;

	String label;

	String title;

	String snippet;
	
	String subtitle;
	
	long timeStamp;
	
	public String  getLabel(){
		return label;
	}
	
	public LatLng getPoint(){
		return point;
	}
	
	public String getTitle(){
		return title;
	}
	
	public String getSnippet(){
		return snippet;
	}
	
	public String getSubtitle(){
		return subtitle;
	}
	
	public OverlayInfo setPoint(LatLng point) {
		this.point = point;
		return this;
	}
	
	public OverlayInfo setLabel(String label){
		this.label = label;
		return this;
	}
	
	public OverlayInfo setTitle(String Title){
		this.title = Title;
		return this;
	}
	
	public OverlayInfo setSubtitle(String Subtitle){
		this.subtitle = Subtitle;
		return this;
	}
	
	public OverlayInfo setSnippet(String snippet) {
		this.snippet= snippet;
		return this;
	}
	
	public String getID(){
		return markerId;
	}
	
	public long getTimeStamp(){
		return timeStamp;
	}
}
