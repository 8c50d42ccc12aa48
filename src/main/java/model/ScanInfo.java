package model;

/** One entry of the scan information the device side publishes to the main page. */
public class ScanInfo {
}
