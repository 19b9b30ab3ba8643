package com.galrabex.ECard.dao;

import java.io.Serializable;

/**
 * The card being made or edited. It travels between CreateCard and SampleFormat as an
 * intent extra, so it is Serializable.
 */
public class CardDao implements Serializable {

	private static final long serialVersionUID = 1L;
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
