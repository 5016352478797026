package se.renbetix.tenta.main;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import se.renbetix.tenta.cars.Car;
import se.renbetix.tenta.cars.CombiCar;
import se.renbetix.tenta.cars.SedanCar;
import se.renbetix.tenta.cars.SportCar;
import se.renbetix.tenta.cars.SuvCar;
import se.renbetix.tenta.persons.Buyer;
import se.renbetix.tenta.persons.Person;

/**
 * Carpool with rental of cars to customers.
 * 
 *
 */
public class Carpool implements Serializable{
	
	private static final long serialVersionUID = 2893887661947101748L;

	//Settings
	private final int MAX_CARS = 4;		
	private final int MAX_PERSONS = 5;
	private final String ERROR = "Something went wrong!";
	//Variables
	private Car[] cars = new Car[MAX_CARS]; //Maximum of 4 cars in the carpool
	private Person[] person = new Person[MAX_PERSONS]; //Maximum of 5 registered customers
	/**
	 * Maps model name to rental count, both as strings; it is refilled from statistics.dat on
	 * every update.
	 */
	private HashMap<String, String> hmStats = new HashMap<String, String>();
	
	//Scanner
	private Scanner scMenu = new Scanner(System.in);
	
	/**
	 * Carpool constructor, which checks if there are any saved cars, or if application needs to create the 4 existing cars.
	 * Also creates statistics-file if it does not exist
	 */
	public Carpool() {
		
		// Checks if savedCars.ser file exists,
		// if this file doesn't exist or can't be read, the default cars are created.
		File f = new File("savedCars.ser");
		// A saved array replaces the defaults entirely, including each car's renter.
		if(f.exists()) {
			cars = loadFile(); //Call the loadFile method to deserialise the ser-file and set to the cars-array.
		}
		if(cars[0] == null) {
			//Call the different constructors of car and set to cars-array
			cars[0] = new CombiCar("Volvo v70", Car.FUEL.PETROL, Car.GEARBOX.AUTOMATIC);
			cars[1] = new SedanCar("SAAB 9-3", Car.FUEL.DIESEL, Car.GEARBOX.MANUAL);
			cars[2] = new SuvCar("Cadillac Escalade", Car.FUEL.PETROL, Car.GEARBOX.AUTOMATIC);
			cars[3] = new SportCar("Ferrari 360 Spider", Car.FUEL.PETROL, Car.GEARBOX.MANUAL);
		}
		
		//Creates statistics.dat file if it does not exist
		File fileStats = new File("statistics.dat");
		// These keys must match the names rentCar passes to updateStatistics, or the lookup there
		// finds no entry.
		if(!fileStats.exists()) {
			try {
				BufferedWriter bw = new BufferedWriter(new FileWriter("statistics.dat", false));
				bw.write("Volvo;0");
				bw.newLine();
				bw.write("Saab;0");
				bw.newLine();
				bw.write("Cadillac;0");
				bw.newLine();
				bw.write("Ferrari;0");
				bw.close();
			} catch (IOException e) {
				e.printStackTrace();
				System.out.println(ERROR);
			}
			
		}
		
		
		//When everything is set up, call callMenu to print out the menu and take in whatever user selects.
		callMenu();
	}	

	/**
	 * Loops until option 6 calls System.exit, so the Carpool constructor never returns normally.
	 */
	private void callMenu() {
		while(true) {
			
			//Default menu which calls other methods depending on menuChoice, anywhere from 1-6
			System.out.println("Menu: \n"
								+ "1. List all cars.\n"
								+ "2. Rent a car and make a receipt.\n"
								+ "3. Return a car.\n"
								+ "4. Delete \"savedCars.ser\".\n"
								+ "5. Show statistics.\n"
								+ "6. Save and exit."
								);
			try {
				int menuChoice = scMenu.nextInt();
				switch(menuChoice) {
					case 1:
						listCars();
						break;
					case 2:
						// Consumes the rest of the menu line so rentCar's first nextLine reads the
						// name, not an empty string.
						scMenu.nextLine();
						rentCar();
						break;
					case 3:
						returnCar();
						break;
					case 4: 
						deleteFile();
						break;
					case 5: 
						getStatistics();
						break;
					case 6:
						saveFile();
						scMenu.close();
						System.exit(0);
						break;
					default:
						System.out.println(ERROR);
				}
			} catch(Exception e) {
				System.out.println("Fel i meny valet!");
				e.printStackTrace();
				scMenu.nextLine();
				
			}
							
		}
		
	}

	private void getStatistics() {
		BufferedReader br = null; 
		String line = null;
		
		try {
			br = new BufferedReader(new FileReader("statistics.dat"));
			
			try {
				while((line = br.readLine()) != null ){
					System.out.println(line);
				}
				br.close();
			
			} catch (NumberFormatException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} 
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reads every line into hmStats, adds one to the given model, then rewrites the whole file.
	 * Example: Saab;2 becomes Saab;3. Lines are written back in HashMap order, not the original
	 * order.
	 */
	private void updateStatistics(String car) {
		String[] tempArray = new String[2];
		BufferedWriter bw = null;
		BufferedReader br = null;
		String line = null;
		int increaseStat= 1;
		try {
			br = new BufferedReader(new FileReader("statistics.dat"));
			try {
				while((line = br.readLine()) != null ) {
					tempArray = line.split(";");
					hmStats.put(tempArray[0], tempArray[1]);
				}
				// trim drops stray spaces around the count before parsing.
				increaseStat = Integer.parseInt(hmStats.get(car).trim());
				increaseStat++;
				hmStats.put(car, Integer.toString(increaseStat));
				
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					br.close();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
			}
			
			try {
				// false truncates the file; every entry is written back from hmStats.
				bw = new BufferedWriter(new FileWriter("statistics.dat", false));
				for (Map.Entry<String, String> entry : hmStats.entrySet()) {
					String key = entry.getKey();
					String val = entry.getValue();
					bw.write(key + ";" + val);
					bw.newLine();	
				}
				
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					bw.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}
		
		
	}
	/**
	 * Only removes the file; the cars in memory are unchanged, and option 6 writes a new one.
	 */
	private void deleteFile() {
		File f = new File("savedCars.ser");
		if(f.exists()){
			f.delete();
			System.out.println("Successfully removed savedCars.ser");
		} else {
			System.out.println("This file does not exist.");
		}
	}

	/**
	 * Reading succeeds only if the Car classes' serialVersionUIDs match those in the file; on an
	 * IO or class error the cars field is returned unchanged.
	 */
	private Car[] loadFile(){
		//Creates a filestream, closed even if reading fails
		try(FileInputStream fileIn = new FileInputStream("savedCars.ser")) {
			//Gets an object and sets what the filestream has gotten
			ObjectInputStream objIn = new ObjectInputStream(fileIn);
			//Sets the cars-table its value from fileIn
			cars = (Car[]) objIn.readObject();
			
			objIn.close();
			fileIn.close();
		} catch(IOException e) {
			System.out.println("File might not exist yet.");
		} catch(ClassNotFoundException e) {
			System.out.println("Class was not found!");
		}
		return cars; //method returns the cars-array, filled if loading succeeded.
	}
	
	/**
	 * Writes the whole array, including each car's rented slot, over any existing savedCars.ser.
	 */
	private void saveFile() {
		try {
			//Creates a filestream
			FileOutputStream fileOut = new FileOutputStream("savedCars.ser");
			//Gets an object and sets it to the fileOut 
			ObjectOutputStream objOut = new ObjectOutputStream(fileOut);
			//Gets the cars-table and sets it to the objOut to be saved in savedCars.ser
			objOut.writeObject(cars);

			objOut.close();
			fileOut.close();
			System.out.println("All cars are now saved to savedCars.ser");
		} catch(IOException e) {
			System.out.println(ERROR);
		}
	}
	
	private void returnCar() {
		// Discards the rest of the menu line before reading the car number.
		scMenu.nextLine();
		System.out.println("What car do you want to return?");
		for(int i = 0; i < MAX_CARS; i++) {
			System.out.println((i+1)+ ". " + cars[i].getModel());
		}
		try{
			int choice = scMenu.nextInt();
			switch(choice) {
				case 1: 
					// Setting null marks the car available; returning a car that is not rented
					// changes nothing else.
					cars[0].setRented(null);
					break;
				case 2: 
					cars[1].setRented(null);
					break;
				case 3:
					cars[2].setRented(null);
					break;
				case 4:
					cars[3].setRented(null);
					break;
				default:
					System.out.println("Error when returning car.");
			}
		} catch(Exception e) {
			// Reached when the input is not an integer.
			System.out.println("You need to enter a number between 1 and 4");
			scMenu.nextLine();
		}
	}
	
	/**
	 * Name and ID are read once; the car prompt repeats only while success is false.
	 */
	private void rentCar() {
		String name = null;
		String id = null;
		Boolean success = true;
		//Create a pseudo text-table consisting of each car and whether they are available for rent or not.
		for(int i = 0; i < MAX_CARS; i++) {
			System.out.print((i+1) +". " + cars[i].getModel());
			String available = "Available";
			if(!cars[i].getRented()) {
				available = "Rented!";
			} 
			System.out.println(" : " + available);
		}
		System.out.println("Name of the person who is going to rent the car: ");
		try{
			name = scMenu.nextLine();
		} catch(Exception e) {
			System.out.println("Error when writing the name of the renter");
		}
		System.out.println("ID: ");
		try{
			id = scMenu.nextLine();
		} catch(Exception e) {
			System.out.println("error when writing ID of the renter");
		}
		do {
			System.out.println("What car would you like to rent?");
			try{
				int choice = scMenu.nextInt();
				switch(choice) {
					case 1: 
						// getRented is true when the car is free.
						if(cars[0].getRented()) {
							cars[0].setRented(new Buyer(name, id));
							// Must match a key in statistics.dat.
							updateStatistics("Volvo");
							success = true;
						} else {
							System.out.println("This car is already rented. Please pick another car.");
							success = false;
						}
						break;
					case 2: 
						if(cars[1].getRented()) {
							cars[1].setRented(new Buyer(name, id));
							updateStatistics("Saab");
							success = true;
						} else {
							System.out.println("This car is already rented. Please pick another car.");
							success = false;
						}
						break;
					case 3:
						if(cars[2].getRented()) {
							cars[2].setRented(new Buyer(name, id));
							updateStatistics("Cadillac");
							success = true;
						} else {
							System.out.println("This car is already rented. Please pick another car.");
							success = false;
						}
						break;
					case 4:
						if(cars[3].getRented()) {
							cars[3].setRented(new Buyer(name, id));
							updateStatistics("Ferrari");
							success = true;
						} else {
							System.out.println("This car is already rented. Please pick another car.");
							success = false;
						}
						break;
					default:
						System.out.println("You need to enter a number between 1 and 4");
						success = true;
						break;
				}
			} catch(Exception e) {
				System.out.println("Error on what car I would like to rent.");
				e.printStackTrace();
				scMenu.nextLine();
				success = false;
			}
		} while(success != true);
	} 

	//Prints all cars and their parameters.
	private void listCars() {
		// Uses cars.length, while rentCar and returnCar use MAX_CARS.
		for(int i = 0; i < cars.length; i++) {
			// The first car gets a border above it; every car gets one below.
			if(i == 0) {
				System.out.println("********************************************");
			}
			
			String available = "Available";
			if(!cars[i].getRented()) {
				available = "Rented!";
			}
			System.out.println("Model: " + cars[i].getModel() + "\n" +
					"Fuel: " + cars[i].getFuel() + "\n" +
					"Gearbox: " + cars[i].getGearbox() + "\n" +
					"Type: " + cars[i].getType() + "\n" + 
					"Available: " + available
					);
			System.out.println("********************************************");
		}
	}

}
