package se.renbetix.tenta.persons;

import java.io.Serializable;

/**
 * Abstract class representing a person.
 * Superclass of Buyer and Salesman.
 *
 */
public abstract class Person implements Serializable {

	private static final long serialVersionUID = 4718230563945129876L;

	protected String name;
	protected String id;

	/**
	 * Constructor for a Person
	 * @param name - Name of the person
	 * @param id - ID of the person
	 */
	public Person(String name, String id) {
		this.name = name;
		this.id = id;
	}

	/**
	 * Set method for the class.
	 * @param name_person - Name of the person
	 * @param person_id - ID of the person
	 */
	abstract void setPerson(String name_person, String person_id);

	/**
	 * Get method for the class.
	 * @return String containing the ID and name of the person.
	 */
	abstract String getPerson();
}
