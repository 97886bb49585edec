package com.zentaria.ipebg.ndasign.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.util.LruCache;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BitmapUtils2
{
  /**
   * Writes a quality-100 JPEG into "1000ttt" under external storage. If a file with that name
   * already exists, it is left untouched and false is returned. mkdir creates only that last
   * directory level.
   */
  public static boolean saveBitmapToGallery(Context context, Bitmap bitmap, String name)
  {
    String dirPath = Environment.getExternalStorageDirectory() + "/1000ttt/";
    File dir = new File(dirPath);
    if (!dir.exists()) {
      dir.mkdir();
    }
    File file = new File(dirPath + name + ".jpg");
    boolean saved = false;
    if (!file.exists()) {
      try
      {
        if (Environment.getExternalStorageState().equals("mounted"))
        {
          FileOutputStream outputStream = new FileOutputStream(file);
          bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
          outputStream.flush();
          outputStream.close();
          // Asks the media scanner to index the file so that galleries list it.
          Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
          intent.setData(Uri.fromFile(file));
          context.sendBroadcast(intent);
          Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
          saved = true;
        }
        else
        {
          Toast.makeText(context, "不能读取到SD卡", Toast.LENGTH_SHORT).show();
        }
      }
      catch (FileNotFoundException e)
      {
        e.printStackTrace();
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
    }
    return saved;
  }

  /**
   * Multiplies by density and rounds half up. For example, 30 at density 3.0 gives 90.
   */
  public static int dpToPx(Context context, float value)
  {
    return (int)(value * context.getResources().getDisplayMetrics().density + 0.5F);
  }

  public static void measureAndLayout(View view, int width, int height)
  {
    // Gives the view a size before it is measured.
    view.layout(0, 0, width, height);
    // 1073741824 is EXACTLY and -2147483648 is AT_MOST. Width is fixed, and height may grow to
    // 10000.
    view.measure(View.MeasureSpec.makeMeasureSpec(width, 1073741824), View.MeasureSpec.makeMeasureSpec(10000, -2147483648));
    view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
  }

  /**
   * Saves to the root of external storage and replaces any existing file. PNG ignores the quality
   * value. Returns null when storage is not mounted or the write fails.
   */
  public static String saveBitmapToPng(Bitmap bitmap, String name) {
      String fileName = null;
      FileOutputStream out;
      try {
          if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
              File sdCardDir = Environment.getExternalStorageDirectory();
              //图片名字
              File file = new File(sdCardDir, name + ".png");
              if (file.exists()) {
                  file.delete();
              }
              fileName = file.getAbsolutePath();
              out = new FileOutputStream(file);
              bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
              out.flush();
              out.close();
          } else {
              throw new Exception("创建文件失败!");
          }

      } catch (Exception e) {
          e.printStackTrace();
          fileName = null;
      }

      return fileName;
  }

  /**
   * 把view里的内容渲染到bitmap上
   */
  public static Bitmap getViewBitmap(View view)
  {
    // The final height comes from the measure, capped at 10000. The 1920 only affects the first
    // layout.
    measureAndLayout(view, 1080, 1920);
    int width = view.getWidth();
    int height = view.getHeight();
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    view.layout(0, 0, width, height);
    view.draw(canvas);
    return bitmap;
  }

  public static Bitmap getDrawingCacheBitmap(View view)
  {
    view.setDrawingCacheEnabled(true);
    // The cache bitmap belongs to the view, so it is copied before the cache is turned off.
    view.buildDrawingCache(true);
    Bitmap drawingCache = view.getDrawingCache();
    Bitmap bitmap;
    if (drawingCache != null)
    {
      bitmap = Bitmap.createBitmap(drawingCache);
      view.setDrawingCacheEnabled(false);
    }
    else
    {
      // Happens when no cache could be built, for example for a zero-size view.
      bitmap = null;
    }
    return bitmap;
  }

  public static Bitmap getScrollViewBitmap(ScrollView scrollView)
  {
    int index = 0;
    int height = 0;
    while (index < scrollView.getChildCount())
    {
      height += scrollView.getChildAt(index).getHeight();
      // Each child's background stays white after this call. The white fill is needed because
      // RGB_565 has no alpha, and unpainted pixels of the new bitmap are black.
      scrollView.getChildAt(index).setBackgroundColor(Color.parseColor("#ffffff"));
      index += 1;
    }
    Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), height, Bitmap.Config.RGB_565);
    scrollView.draw(new Canvas(bitmap));
    return bitmap;
  }

  public static Bitmap getListViewBitmap(ListView listView)
  {
    ListAdapter adapter = listView.getAdapter();
    int count = adapter.getCount();
    List<Bitmap> bitmaps = new ArrayList<>();
    int index = 0;
    int totalHeight = 0;
    while (index < count)
    {
      View itemView = adapter.getView(index, null, listView);
      // Each row is built without a recycled view and measured at the list's exact width with
      // unbounded height.
      itemView.measure(View.MeasureSpec.makeMeasureSpec(listView.getWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
      itemView.layout(0, 0, itemView.getMeasuredWidth(), itemView.getMeasuredHeight());
      itemView.setDrawingCacheEnabled(true);
      itemView.buildDrawingCache();
      bitmaps.add(itemView.getDrawingCache());
      totalHeight += itemView.getMeasuredHeight();
      index += 1;
    }
    // Output width comes from the list's measured width. Height is the sum of all row heights.
    Bitmap bitmap = Bitmap.createBitmap(listView.getMeasuredWidth(), totalHeight, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    Paint paint = new Paint();
    index = 0;
    int top = 0;
    while (index < bitmaps.size())
    {
      Bitmap itemBitmap = bitmaps.get(index);
      canvas.drawBitmap(itemBitmap, 0.0F, top, paint);
      top += itemBitmap.getHeight();
      // Each row bitmap is that row's drawing cache and is recycled once it has been drawn.
      itemBitmap.recycle();
      index += 1;
    }
    return bitmap;
  }

  public static Bitmap getRecyclerViewBitmap(RecyclerView recyclerView)
  {
    RecyclerView.Adapter adapter = recyclerView.getAdapter();
    // Returns null when no adapter is set.
    if (adapter == null) {
      return null;
    }
    int itemCount = adapter.getItemCount();
    Paint paint = new Paint();
    int maxMemory = (int)(Runtime.getRuntime().maxMemory() / 1024L);
    int index = 0;
    int totalHeight = 0;
    // With the default sizeOf, each bitmap counts as 1, so this limit counts entries. A 256 MB
    // heap gives 262144 KB / 8 = 32768 items.
    LruCache<String, Bitmap> cache = new LruCache<>(maxMemory / 8);
    while (index < itemCount)
    {
      RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(index));
      adapter.bindViewHolder(holder, index);
      // Each item is measured at the exact RecyclerView width with unbounded height.
      holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
      holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
      holder.itemView.setDrawingCacheEnabled(true);
      holder.itemView.buildDrawingCache();
      Bitmap drawingCache = holder.itemView.getDrawingCache();
      // Items without a drawing cache are not stored, but their height still counts toward the
      // total.
      if (drawingCache != null) {
        cache.put(String.valueOf(index), drawingCache);
      }
      totalHeight += holder.itemView.getMeasuredHeight();
      index += 1;
    }
    Bitmap bitmap = Bitmap.createBitmap(recyclerView.getMeasuredWidth(), totalHeight, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    Drawable background = recyclerView.getBackground();
    // Only a solid-colour background is painted. Any other background leaves the bitmap
    // transparent behind the items.
    if ((background instanceof ColorDrawable)) {
      canvas.drawColor(((ColorDrawable)background).getColor());
    }
    index = 0;
    int top = 0;
    while (index < itemCount)
    {
      // Bitmaps are looked up by the index as a string and recycled after drawing; items that
      // gave no drawing cache are skipped.
      Bitmap itemBitmap = cache.get(String.valueOf(index));
      if (itemBitmap != null) {
        canvas.drawBitmap(itemBitmap, 0.0F, top, paint);
        top += itemBitmap.getHeight();
        itemBitmap.recycle();
      }
      index += 1;
    }
    return bitmap;
  }
}
