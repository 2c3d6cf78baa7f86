package tasks;

/**
 * The SBP SDK's cache files under files/sbp_sdk, one per key: 1 and 4 hold the ETags of the QR and
 * subscription bank lists, 2 and 5 the lists, 3 and 6 the schemes of the banks last opened.
 */
public final class TaskRunner {
    private TaskRunner() {
    }

    public static String fileName(int key) {
        switch (key) {
            case 1:
                return "c2b_banks_etag";
            case 2:
                return "c2b_banks.json";
            case 3:
                return "c2b_recent_banks.json";
            case 4:
                return "sub_banks_etag";
            case 5:
                return "sub_banks.json";
            case 6:
                return "sub_recent_banks.json";
            default:
                return String.valueOf(key);
        }
    }
}
