package se.renbetix.tenta.cars;

/**
 * Interface that is only implemented by the ones with NOS
 * 
 */
public interface Powerboost {

	/**
	 * Returns nothing; SportCar's version only prints a notice.
	 */
	public void getPowerboost();
}
