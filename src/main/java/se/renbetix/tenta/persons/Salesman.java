package se.renbetix.tenta.persons;

/**
 * Class representing a salesman.
 * Subclass of Person.
 *
 */
public class Salesman extends Person {

	private static final long serialVersionUID = 8629197818946750385L;

	/**
	 * Constructor for a Salesman
	 * @param name - Name of the salesman
	 * @param id - ID of the salesman
	 */
	public Salesman(String name, String id) {
		super(name, id);
	}

	/**
	 * Set method for the class. 
	 * @param name_person - Name of the salesman
	 * @param salesman_id - ID of the salesman
	 */
	@Override
	void setPerson(String name_person, String salesman_id) {
		// Unlike Buyer, a salesman's name and id can be replaced after construction, and nulls are
		// stored as given.
		this.name = name_person;
		this.id = salesman_id;
	}

	/**
	 * Get method for this class.
	 * @return String containing the ID and name of the salesman.
	 */
	@Override
	String getPerson() {
		// Same format as Buyer; a null field prints as "null", so two nulls give "null null".
		String person = id + " " + name;
		return person;
	}
}
