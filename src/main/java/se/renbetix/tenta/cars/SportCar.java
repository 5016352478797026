/*
 * Models a sport car whose getters return the inherited fields, giving fuel and gearbox as enum
 * names, with type "Sport". It also implements Powerboost by printing a warning line. setRented
 * stores the buyer, or null on return, in slot 0.
 */
package se.renbetix.tenta.cars;

import se.renbetix.tenta.persons.Person;

/**
 * Extends Car, and is set to SportCar and implements Powerboost interface.
 * 
 */
public class SportCar extends Car implements Powerboost {
	
	private static final long serialVersionUID = -2055949746166753636L;

	public SportCar(String model, FUEL FUEL, GEARBOX GEARBOX) {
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
		return "Sport";
	}

	public void getPowerboost() {
		System.out.println("This vehicle got NOS, use at own risk!");
	}
	public void setRented(Person buyer) {
		this.rented[0] = buyer;
	}
	
}
