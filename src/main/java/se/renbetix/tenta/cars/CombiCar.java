/*
 * Models a combi car whose getters return the inherited fields, giving fuel and gearbox as enum
 * names such as PETROL. setRented stores the buyer, or null when a car is returned, in slot 0.
 */
package se.renbetix.tenta.cars;

import se.renbetix.tenta.persons.Person;

/**
 * Extends Car, and is set to CombiCar.
 * 
 */
public class CombiCar extends Car {

	private static final long serialVersionUID = -2220761111047129560L;

	public CombiCar(String model, FUEL FUEL, GEARBOX GEARBOX) {
		super(model, FUEL, GEARBOX);
	}
	
	public String getGearbox() {
		return GEARBOX.toString();
	}
	
	public String getModel() {
		return model;
	}
	
	public String getFuel() {
		return FUEL.toString();
	}
	
	public String getType() {
		return "Combi";
	}
	public void setRented(Person buyer) {
		this.rented[0] = buyer;
	}
	
	
}
