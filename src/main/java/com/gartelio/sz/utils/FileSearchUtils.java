/*
 * Finds files under /sdcard/ whose names contain a keyword, walking subdirectories recursively,
 * and returns their paths as one comma-separated string. getIntence lazily creates one shared
 * instance. Its fields hold the key and the growing result, so searchFile resets them before
 * search runs.
 */
package com.gartelio.sz.utils;

import java.io.File;

public class FileSearchUtils {
    static FileSearchUtils fileSearchUtils ;
    File file = new File("/sdcard/");//sd卡下
    private String key;//关键字
    private String result;//最终的结果
    private String path ;//文件路径

    public static FileSearchUtils getIntence(){
        if (fileSearchUtils == null){
            fileSearchUtils = new FileSearchUtils();
        }
        return fileSearchUtils;
    }

    public String searchFile(String key){
        this.key = key;
        result = "";//每次搜索重新开始
        // An empty key skips the walk and returns ""; a null key throws here.
        if(!key.equals("")){
            result = search(file);
        }
        return result;
    }

    private String search(File nextfile){
        try{
            File files[] = nextfile.listFiles();
            if(files.length>0){
                for(int i =0;i<files.length;i++){
                    if(!files[i].isDirectory()){
                        if(files[i].getName().indexOf(key)>-1){
                            //需要查询Result装地址
                            path = files[i].getPath();
                            // Example: matches /sdcard/a.txt and then /sdcard/b/a.log give
                            // "/sdcard/a.txt,/sdcard/b/a.log".
                            result += (result.isEmpty() ? "" : ",") + path;
                        }
                    }else {
                        // The return value is ignored because matches go straight into the shared
                        // result field. An unreadable subdirectory makes listFiles return null, so
                        // that call returns "" and the walk goes on.
                        search(files[i]);//递归实现目录的搜索
                    }
                }
            }
        }catch(Exception e){
            return "";
        }
        return result;
    }
}
