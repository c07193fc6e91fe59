package app.helpers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 流工具类
 *
 */
public class StreamUtils {
  // 读取流数据
  public static StringBuffer readStream(InputStream inputStream) {

    StringBuffer strbuff = new StringBuffer();
    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
    String line;
    try (reader) {
      // Line breaks are dropped, so multi-line content is joined into one line.
      while ((line = reader.readLine()) != null) {
        strbuff.append(line);
      }
      reader.close();
      inputStream.close();
    } catch (IOException e) {
      // On a read failure the partial content is returned; the reader, and with it the stream,
      // is closed either way.
      e.printStackTrace();
    }
    return strbuff;
  }
}
