package com.selvalix.orbbecscan;

/**
 * What a scan session is created with: the directory its data and results go to, and its name.
 */
public class OBScanSessionConfig {
	private String outputDir; //输出目录
	private String name; //会话名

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
