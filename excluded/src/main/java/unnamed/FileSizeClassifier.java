package unnamed;

public class FileSizeClassifier implements FileSizeRules.SizeClassifier {
    private static final int  SMALL_FILE_SIZE            = 1024 * 1024;       // < 1M,单位:Byte
    private static final int  MIDDLE_FILE_SIZE           = 5 * 1024 * 1024;    // < 5M,单位:Byte
    private static final int  LARGE_FILE_SIZE            = 50 * 1024 * 1024;    // < 50M,单位:Byte
    private static final int  BIG_FILE_SIZE              = 100 * 1024 * 1024;    // < 100M,单位:Byte

    @Override
    public int classify(int activityTaskId, String callerPkgName, String filePath,
                            long fileSize) {
        if (fileSize < SMALL_FILE_SIZE) {
            // 极小文件,file size, 0B~1M
            return 1;
        } else if (fileSize < MIDDLE_FILE_SIZE){
            // 小文件,file size, 1M~5M
            return 2;
        } else if (fileSize < LARGE_FILE_SIZE) {
            // 中等文件,file size, 5M~50M
            return 3;
        } else if (fileSize < BIG_FILE_SIZE) {
            // 大文件,file size, 50M~100M
            return 4;
        } else {
            // 极大文件,file size, >100M
            return 5;
        }
    }
}
