package se.renbetix.tenta.persons;

/**
 * Class representing a buyer.
 *
 */
public class Buyer extends Person {

	/**
	 * Keep this value fixed, or buyers serialized earlier will no longer deserialize.
	 */
	private static final long serialVersionUID = 6613256436499655123L;

	/**
	 * Constructor for a Buyer
	 * @param name - Name of the buyer
	 * @param id - ID of the buyer
	 */
	public Buyer(String name, String id) {
		super(name, id);
	}

	/**
	 * Set method for the class. Has no functonality.
	 */
	@Override
	void setPerson(String name_person, String person_id) {

	}

	/**
	 * Get method for the class.
	 * @return String containing ID and name. 
	 */
	@Override
	String getPerson() {
		// Format is id, one space, name: id "7" and name "Lee" give "7 Lee".
		String person = id + " " + name;
		return person;
	}
}
