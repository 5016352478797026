/*
 * Runs the program end to end, each time as a separate Java process inside a fresh temporary
 * folder per test. Scripted menu input is fed in as a file on standard input, and the printed
 * output is captured. The tests then check that output and, in some cases, the statistics.dat file
 * the program leaves behind. Runs within one test share that folder, so files saved by an earlier
 * run are read by a later one.
 */
package se.renbetix.tenta.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the real program in its own process, in a fresh folder, and types the menu choices.
 *
 */
public class CarpoolTest {

	/**
	 * Each block stops after "Available: ", so a test appends "Available" or "Rented!" to check
	 * the car's state.
	 */
	private static final String VOLVO = "Model: Volvo v70\nFuel: PETROL\nGearbox: AUTOMATIC\nType: Combi\nAvailable: ";
	private static final String SAAB = "Model: SAAB 9-3\nFuel: DIESEL\nGearbox: MANUAL\nType: Sedan\nAvailable: ";
	private static final String CADILLAC = "Model: Cadillac Escalade\nFuel: PETROL\nGearbox: AUTOMATIC\nType: SUV\nAvailable: ";
	private static final String FERRARI = "Model: Ferrari 360 Spider\nFuel: PETROL\nGearbox: MANUAL\nType: Sport\nAvailable: ";

	@TempDir
	Path dir;

	/**
	 * Runs Main in dir with the given lines on standard input.
	 * @return the program's standard output
	 */
	private String run(String... lines) throws Exception {
		// Input and output files live in the same temporary folder, next to the files the program
		// writes.
		Path in = dir.resolve("in.txt");
		Path out = dir.resolve("out.txt");
		// The trailing newline makes the last choice a complete line for the program to read.
		Files.writeString(in, String.join("\n", lines) + "\n");
		// The classpath is the location Main was loaded from, so the child process runs the same
		// compiled classes.
		String classes = new File(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", classes, Main.class.getName())
				.directory(dir.toFile()).redirectInput(in.toFile()).redirectOutput(out.toFile())
				.redirectError(ProcessBuilder.Redirect.DISCARD).start();
		// The timeout must be checked before exitValue, which throws if the process is still
		// alive.
		boolean exited = p.waitFor(30, TimeUnit.SECONDS);
		p.destroyForcibly();
		assertTrue(exited, "program did not exit");
		assertEquals(0, p.exitValue());
		// Windows line endings are normalised so the expected strings, written with "\n", match.
		return Files.readString(out).replace("\r\n", "\n");
	}

	private String statistics() throws Exception {
		return Files.readString(dir.resolve("statistics.dat"));
	}

	@Test
	public void listsTheFourDefaultCars() throws Exception {
		String out = run("1", "6");
		for (String car : new String[] { VOLVO, SAAB, CADILLAC, FERRARI }) {
			assertTrue(out.contains(car + "Available"), car);
		}
	}

	@Test
	public void rentsACarCountsItAndRefusesARentedOne() throws Exception {
		// Lee rents car 1. Ann is refused car 1 and takes car 2. Bo is refused car 1, then enters
		// 5, which is out of range and returns to the menu.
		String out = run("2", "Lee", "7", "1", "2", "Ann", "8", "1", "2", "2", "Bo", "9", "1", "5", "1", "6");
		assertTrue(out.contains("This car is already rented. Please pick another car.\nWhat car would you like to rent?"));
		assertTrue(out.contains("rented. Please pick another car.\nWhat car would you like to rent?\nYou need to enter a number between 1 and 4\nMenu:"));
		assertTrue(out.contains(VOLVO + "Rented!"));
		assertTrue(out.contains(SAAB + "Rented!"));
		// A refused attempt is not counted, so Volvo shows 1, not 3.
		assertTrue(statistics().contains("Volvo;1"));
		assertTrue(statistics().contains("Saab;1"));
		assertTrue(statistics().contains("Cadillac;0"));
	}

	@Test
	public void returnedCarIsAvailableAgain() throws Exception {
		String out = run("2", "Lee", "7", "3", "3", "3", "1", "6");
		// Only output after the return prompt is checked, so the listing must come after the
		// return.
		assertTrue(out.split("What car do you want to return\\?")[1].contains(CADILLAC + "Available"));
	}

	@Test
	public void deletesSavedFileOnce() throws Exception {
		run("6");
		// The first run leaves savedCars.ser for this run, which removes it and is then told it is
		// gone.
		String out = run("4", "4", "6");
		assertTrue(out.contains("Successfully removed savedCars.ser"));
		assertTrue(out.split("Successfully removed savedCars.ser")[1].contains("This file does not exist."));
		assertTrue(Files.exists(dir.resolve("savedCars.ser")));
	}

	@Test
	public void showsStatisticsWithCounts() throws Exception {
		String out = run("2", "Lee", "7", "4", "5", "6");
		String shown = out.split("What car would you like to rent\\?")[1];
		for (String line : new String[] { "Volvo;0", "Saab;0", "Cadillac;0", "Ferrari;1" }) {
			assertTrue(shown.contains(line), line);
		}
	}

	@Test
	public void savedRenterSurvivesARestart() throws Exception {
		run("2", "Lee", "7", "4", "6");
		String out = run("1", "6");
		assertTrue(out.contains(FERRARI + "Rented!"));
		assertTrue(out.contains(VOLVO + "Available"));
	}

	@Test
	public void letterAtAPromptIsReportedOnceAndSkipped() throws Exception {
		String out = run("x", "2", "Lee", "7", "x", "1", "3", "y", "6");
		// Splitting with limit -1 keeps trailing pieces, so pieces minus one equals the number of
		// occurrences.
		assertEquals(1, out.split("Fel i meny valet!", -1).length - 1);
		assertEquals(1, out.split("Error on what car I would like to rent.", -1).length - 1);
		assertEquals(1, out.split("You need to enter a number between 1 and 4", -1).length - 1);
		assertTrue(statistics().contains("Volvo;1"));
	}
}
