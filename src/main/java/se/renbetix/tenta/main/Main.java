/*
 * Starts the program: building a Carpool loads or creates the cars and runs the menu until exit.
 */
package se.renbetix.tenta.main;

public class Main {
	
	public static void main(String[] args) {
		startProgram();
	}

	public static void startProgram() {
		new Carpool();
	}

}
