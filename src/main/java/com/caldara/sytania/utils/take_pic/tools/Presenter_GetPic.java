/*
 * Compresses a list of picked photos one at a time and hands the compressed files back through
 * EventBus. handlePicture saves the list to SpUtil under "Temp" and starts the first compression.
 * Each Luban callback sends the handler a message carrying the index it just finished. The handler
 * reads the saved list back, compresses the next photo, or after the last one posts callBackList
 * and finishes the activity. currentPostion and callBackList are shared between the callbacks and
 * the handler; the static compressPic overload is a separate synchronous routine.
 */
package com.caldara.sytania.utils.take_pic.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.caldara.sytania.base.EventBusModel;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.SpUtil;
import com.caldara.sytania.utils.take_pic.Activity_GetPic;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class Presenter_GetPic {
    private Activity_GetPic mActivity;
    private int currentPostion;
    private List<File> callBackList;
    public Presenter_GetPic(Activity_GetPic activity) {
        mActivity=activity;
    }

    public void handlePicture(List<PhotoInfo> resultList){
        //逐张压缩图片 压缩成功后加入回调的list
        //全部处理完之后 将结果跳回之前的页面
        saveTempData(resultList);// tempdata保存到SP里
        currentPostion=0;//设置当前的进度为0
        // With a null or empty list nothing is compressed, so the handler never runs and the
        // activity is not finished from here.
        if (resultList!=null&&resultList.size()>0){
            PhotoInfo photoInfo=resultList.get(currentPostion);
            compressPic(photoInfo);
        }
    }

    /**
     * Starts one asynchronous compression. Both onSuccess and onError send a message, so the handler
     * moves on to the next photo either way. A failed photo adds nothing to the result list.
     */
    public void compressPic(PhotoInfo photoInfo) {
        String photoPath = photoInfo.getPhotoPath();
        File file = new File(photoPath);
        Luban.get(mActivity)
                .load(file)                     //传人要压缩的图片
                .putGear(Luban.THIRD_GEAR)      //设定压缩档次，默认三挡
                .setCompressListener(new OnCompressListener() { //设置回调

                    @Override
                    public void onStart() {
                        // TODO 压缩开始前调用，可以在方法内启动 loading UI
                        Lo.k("TODO 压缩开始前调用，可以在方法内启动 loading UI");
                        mActivity.progressShow();
                    }

                    @Override
                    public void onSuccess(File file) {
                        // TODO 压缩成功后调用，返回压缩后的图片文件
                        Lo.k("TODO 压缩成功后调用，返回压缩后的图片文件" + file.getPath());
                        // The list is created on the first success only, so it stays null when
                        // every photo fails, and the handler then posts no event.
                        if (callBackList==null){
                            callBackList=new ArrayList<>();
                        }
                        callBackList.add(file);
                        mActivity.progressDismiss();
                        Message msgMessage=new Message();
                        // arg1 carries the index that just finished; the handler adds one to it to
                        // pick the next photo.
                        msgMessage.arg1=currentPostion;
                        handler.sendMessage(msgMessage);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // TODO 当压缩过去出现问题时调用
                        Lo.k("TODO 当压缩过去出现问题时调用");
                        mActivity.progressDismiss();
                        Message msgMessage=new Message();
                        msgMessage.arg1=currentPostion;
                        handler.sendMessage(msgMessage);
                    }
                }).launch();    //启动压缩

    }

    //保存临时数据到SP
    public void saveTempData(List<PhotoInfo> resultLists) {
        // The handler reads the list back through getTempData with the same "Temp" key rather than
        // keeping the original argument.
        SpUtil.setDataList("Temp", resultLists);
    }

    //获取临时数据
    public List<PhotoInfo> getTempData() {
        List<PhotoInfo> datas = SpUtil.getDataList("Temp");
        return datas;
    }
    /**
     * Re-encodes the bitmap as JPEG, starting at quality 100 and stepping down by 10 until the
     * result is no larger than `quality` kilobytes or the quality reaches 0. It then writes the
     * bytes over the file at photoPath. If bmp is null, the file is decoded from photoPath first.
     * Example: 600 KB at quality 100 with a limit of 200 is retried at 90, 80 and so on.
     */
    public static File compressPic(String photoPath,Bitmap bmp,int quality) throws IOException {
        //如果bmp为空  根据文件路径获取图片
        if (bmp==null){
            bmp = BitmapFactory.decodeFile(photoPath);
        }
        //申请空间
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        //把bmp的内容按JPEG格式压缩后存入到baos里面
        bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
        //判断一下压缩完成的字节大小
        while (baos.toByteArray().length / 1024 > quality && options > 0) {
            //循环判断如果压缩后图片是否大于指定大小,大于继续压缩
            baos.reset();//清空baos
            if (options <= 0) {
                options = 0;
            } else {
                options -= 10;//每次都减小10
            }
            //再次把bmp的内容按JPEG格式压缩后存入到baos里面
            bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        byte[] bytes = baos.toByteArray();
        //将压缩后的图片转换为一个文件
        File file=new File(photoPath);
        // Uses the same path, so the original file is replaced by the compressed bytes.
        OutputStream output = new FileOutputStream(file);
        BufferedOutputStream bufferedOutput = new BufferedOutputStream(output);
        try {
            bufferedOutput.write(bytes);
        } finally {
            // Closing in finally releases the stream even when write throws; the IOException still
            // reaches the caller.
            bufferedOutput.close();
        }
        return file ;
    }

    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            int arg1=msg.arg1;
            // Example: after index 0 finishes, arg1 is 0 and currentPostion becomes 1, so with
            // three saved photos the second one is compressed next.
            currentPostion=arg1+1;
            List<PhotoInfo> resultLists=getTempData();//拿到SP里的临时数据
            // A null saved list ends the loop at once, just as reaching the end of the list does.
            if (resultLists!=null&&resultLists.size()>currentPostion){
                //循环压缩
                PhotoInfo photoInfo=resultLists.get(currentPostion);
                compressPic(photoInfo);
            }else{
                //如果已经是最后一个
                if (callBackList!=null){//不为空的话
                    Lo.k("callBackList"+callBackList);
                    EventBusModel<File> stringEventBusModel=new EventBusModel<>();
                    stringEventBusModel.setKey(Activity_GetPic.GetPicCALLBACK);
                    stringEventBusModel.setListValue(callBackList);
                    EventBus.getDefault().post(stringEventBusModel);
                }
                // The activity finishes whether or not any photo was compressed successfully.
                mActivity.finish();
            }
        }
    };
}
