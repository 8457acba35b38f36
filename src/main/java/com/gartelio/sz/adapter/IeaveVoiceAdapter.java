/*
 * Binds a list of VoiceBean.ObjBean entries to item_voice rows in a RecyclerView. Each bind writes
 * the entry's preset text and a fixed approval label. It then hands the row's buttons and text
 * views to the registered TongListener. The adapter attaches no listeners itself, so whatever a
 * row does on tap is left to that TongListener.
 */
package com.gartelio.sz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartelio.sz.R;
import com.gartelio.sz.bean.VoiceBean;

import java.util.ArrayList;
import java.util.List;

public class IeaveVoiceAdapter extends RecyclerView.Adapter<IeaveVoiceAdapter.VH> {
    public IeaveVoiceAdapter.TongListener tongListener;
    private  Context context;
    private List<VoiceBean.ObjBean>  list=new ArrayList<>();
    private boolean sae=true;

    public IeaveVoiceAdapter( Context context,List<VoiceBean.ObjBean>  list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public VH onCreateViewHolder( ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_voice,parent,false);

        return new VH(view);
    }

    public void setTongListener(TongListener tongListener) {
        this.tongListener = tongListener;
    }

    public interface TongListener{
         void getbutongyi(Button button);
         void gettongyi(Button button);
         void getimage(Button yuying, TextView pt_msg_sound, TextView text,TextView laiyuan);

    }
    /**
     * A TongListener must be registered with setTongListener before the first bind, because every
     * bind calls all three of its methods. The callbacks receive only views, not the position, so
     * the listener cannot read the row's entry from these arguments.
     */
    @Override
    public void onBindViewHolder( VH holder, int position) {

        holder.youshi.setText(list.get(position).getPreSet());
        holder.shengpi.setText("审批");

        tongListener.getbutongyi(holder.butongyi);

        tongListener.gettongyi(holder.tongyi);

        tongListener.getimage(holder.yuying,holder.wenzi,holder.duzi,holder.liucheng);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

   /**
    * Finds the row's views once, when the holder is created, so binds avoid repeated findViewById
    * lookups.
    */
   public class VH extends RecyclerView.ViewHolder{
        private Button tongyi,yuying,butongyi;
        private TextView youshi, wenzi,duzi,shengpi,liucheng;
        public VH( View itemView) {
            super(itemView);
            tongyi=itemView.findViewById(R.id.but_tongyi);
            butongyi=itemView.findViewById(R.id.but_butongyi);
            shengpi=itemView.findViewById(R.id.text_shenpi);

            liucheng=itemView.findViewById(R.id.text_liucheng);

            youshi=itemView.findViewById(R.id.text_youshi);
            yuying=itemView.findViewById(R.id.yuying);
            wenzi=itemView.findViewById(R.id.wenzi);
            duzi=itemView.findViewById(R.id.duzi);

        }
    }
}
