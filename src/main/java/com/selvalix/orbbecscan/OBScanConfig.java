/*
 * Pairs a scan mode configuration with a configuration name. The setters reject a null mode or a
 * null or empty name by throwing OBScanException. The constructor stores its arguments unchecked,
 * so only values set afterwards through the setters are validated.
 */
package com.selvalix.orbbecscan;

import android.text.TextUtils;

import com.selvalix.orbbecscan.datatype.OBScanModeConfig;

/**
 * Device scanning config
 */
public class OBScanConfig {
	private OBScanModeConfig scanModeConfig; //扫描模式配置
	private String name; //配置名

	/**
	 * @return the scanModeConfig
	 */
	public OBScanModeConfig getScanModeConfig() {
		return scanModeConfig;
	}

	/**
	 * @param scanModeConfig the scanModeConfig to set
	 */
	public void setScanModeConfig( OBScanModeConfig scanModeConfig ) {
		if ( null == scanModeConfig ) {
			throw new OBScanException( "Invalid argument, scanModeConfig is null!" );
		}
		this.scanModeConfig = scanModeConfig;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName( String name ) {
		// TextUtils.isEmpty treats null and "" alike, so both are rejected.
		if ( TextUtils.isEmpty( name ) ) {
			throw new OBScanException( "Invalid argument, name is empty!" );
		}
		this.name = name;
	}

	public OBScanConfig( OBScanModeConfig scanModeConfig, String name ){
		this.scanModeConfig = scanModeConfig;
		this.name = name;
	}

	@Override
	public String toString() {
		return "OBScanConfig{" +
				"scanModeConfig=" + scanModeConfig +
				", name='" + name + '\'' +
				'}';
	}
}
