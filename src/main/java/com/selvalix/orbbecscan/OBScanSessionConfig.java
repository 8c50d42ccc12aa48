package com.selvalix.orbbecscan;

/**
 * What a scan session is created with: the directory its data and results go to, and its name.
 */
public class OBScanSessionConfig {
	private String outputDir; // where the session writes its data and results
	private String name; // the session name

	public OBScanSessionConfig( String outputDir, String name ) {
		this.outputDir = outputDir;
		this.name = name;
	}

	/**
	 * @return the output directory
	 */
	public String getOutputDir() {
		return outputDir;
	}

	/**
	 * @return the session name
	 */
	public String getName() {
		return name;
	}
}
