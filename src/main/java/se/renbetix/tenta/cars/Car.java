/*
 * Defines the shared state of every rentable car: model, fuel and gearbox, plus the renter held in
 * a one-slot array. Subclasses supply the getters and setRented, which writes that slot.
 */
package se.renbetix.tenta.cars;

import java.io.Serializable;

import se.renbetix.tenta.persons.Person;

/**
 * Implements Model, Gearbox and Fuel Type as values.
 * 
 *
 */
public abstract class Car implements Serializable{

	public static enum FUEL {
		PETROL, DIESEL
	} 
	public static enum GEARBOX {
		MANUAL, AUTOMATIC
	}

	private static final long serialVersionUID = 94774159338708180L;
	protected String model = null;
	protected GEARBOX GEARBOX = null;
	protected FUEL FUEL = null;
	/**
	 * Slot 0 holds the current renter, and null means the car is free.
	 */
	protected Person[] rented = new Person[1];
	
	public Car(String model, FUEL FUEL, GEARBOX GEARBOX) {
		this.model = model;
		this.FUEL = FUEL;
		this.GEARBOX = GEARBOX;
		this.rented[0] = null;
	}
	
	public abstract String getGearbox();
	public abstract String getModel();
	public abstract String getFuel();
	public abstract String getType();
	/**
	 * Returns true when no renter is set, so callers read true as available.
	 */
	public Boolean getRented(){
		//Returns true/false to check if car is available to rent.
		if(rented[0] != null) {
			return false;
		} else {
			return true;
		}
		
	}
	public abstract void setRented(Person buyer);
	
	
}
