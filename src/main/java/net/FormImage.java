package net;

import java.io.File;

/**
 * One file part of a multipart upload: the form field name, the file name sent and the file.
 */
public class FormImage {
    private String mName;
    private String mFileName;
    private File mFile;

    /**
     * name is the form field. fileName is what the upload reports and may differ from the file's
     * own name.
     */
    public FormImage(String name, String fileName, File file) {
        mName = name;
        mFileName = fileName;
        mFile = file;
    }

    public String getName() {
        return mName;
    }

    public String getFileName() {
        return mFileName;
    }

    public File getFile() {
        return mFile;
    }
}
