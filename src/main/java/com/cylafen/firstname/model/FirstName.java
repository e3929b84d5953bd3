/*
 * Plain data holder for one name row: its id, name text and description.
 */
package com.cylafen.firstname.model;

public class FirstName {
	public int id;
	public String name;
	public String description;
}
