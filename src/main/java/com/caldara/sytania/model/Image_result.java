package com.caldara.sytania.model;

/**
 * Answer of a picture upload: result holds the stored file's name and address.
 */
public class Image_result {

	private Image result;
	private boolean error;

	public Image getResult() {
		return result;
	}

	public boolean isError() {
		return error;
	}

	public static class Image {
		private String file_name;
		private String file_url;

		public String getFile_name() {
			return file_name;
		}

		public String getFile_url() {
			return file_url;
		}
	}
}
