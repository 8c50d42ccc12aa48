/*
 * Plain holder for the firmware identity fields that ScanController.readFirmwareInfo parses from
 * the end of a firmware image. toString prints vid and pid as zero-padded hexadecimal of at least
 * four digits and quotes the string fields.
 */
package app.scan;

public class FirmwareImageInfo {
    public int magicCode;

    public int vid;

    public int pid;

    public String productName;

    public String version;

    public String gitCommitId;

    public String compilerDate;

    @Override
    public String toString() {
        return "FirmwareImageInfo{" +
                "magicCode=" + magicCode +
                ", vid=" + String.format("0x%04x", vid) +
                ", pid=" + String.format("0x%04x", pid) +
                ", productName='" + productName + '\'' +
                ", version='" + version + '\'' +
                ", gitCommitId='" + gitCommitId + '\'' +
                ", compilerDate='" + compilerDate + '\'' +
                '}';
    }
}
