/*
 * Models an SUV whose getters return the inherited fields, giving fuel and gearbox as enum names
 * such as AUTOMATIC. setRented stores the buyer, or null when a car is returned, in slot 0.
 */
package se.renbetix.tenta.cars;

import se.renbetix.tenta.persons.Person;

/**
 * Extends Car, and is set to SuvCar.
 * 
 */
public class SuvCar extends Car {

	private static final long serialVersionUID = -3096385213067489564L;
	
	public SuvCar(String model, FUEL FUEL, GEARBOX GEARBOX) {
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
		return "SUV";
	}
	public void setRented(Person buyer) {
		this.rented[0] = buyer;
	}
	
	
	
}
